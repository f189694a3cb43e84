package unnamed;

import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;

/**
 * Implemented by the screen that lists other albums.
 */
public interface OtherAlbumsView {
    //region ----------------- Model to View (Visualizing Response) -----------------

    /**
     * Show other albums UI
     *
     * @param success          presenter server response status
     * @param otherAlbumsModel server response data
     */
    void showOtherAlbums(boolean success, OtherAlbumsModel otherAlbumsModel);

    void showOtherAlbumsLoading();
    //endregion
}
