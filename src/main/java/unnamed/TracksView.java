package unnamed;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.List;

/**
 * Implemented by the screen that lists an album's tracks.
 */
public interface TracksView {
    //region ----------------- Model to View (Visualizing Response) -----------------

    /**
     * Show album tracks UI
     *
     * @param success         presenter server response status
     * @param trackModelList server response data
     */
    void showTracks(boolean success, List<TrackModel> trackModelList);

    void showTracksLoading();
    //endregion
}
