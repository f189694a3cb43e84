package unnamed;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;

/**
 * Implemented by the screen that shows artist details.
 */
public interface ArtistView {
    //region ----------------- Model to View (Visualizing Response) -----------------

    /**
     * Show artist detail UI
     *
     * @param success           presenter server response status
     * @param artistInformation server response data
     */
    void showArtist(boolean success, ArtistInformation artistInformation);

    void showLoading();
    //endregion
}
