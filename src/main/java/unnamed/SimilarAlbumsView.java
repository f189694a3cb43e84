package unnamed;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.util.List;

/**
 * Implemented by the screen that lists similar albums.
 */
public interface SimilarAlbumsView {
    //region ----------------- Model to View (Visualizing Response) -----------------

    /**
     * Show similar albums UI
     *
     * @param success        presenter server response status
     * @param albumModelList server response data
     */
    void showSimilarAlbums(boolean success, List<AlbumModel> albumModelList);

    void showSimilarAlbumsLoading();
    //endregion
}
