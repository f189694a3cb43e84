package unnamed;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;

/**
 * Implemented by the screen that shows album details.
 */
public interface AlbumDetailView {
    //region ----------------- Model to View (Visualizing Response) -----------------

    /**
     * Show album detail UI
     *
     * @param success presenter server response status
     * @param album   server response data
     */
    void showAlbum(boolean success, AlbumModel album);

    /**
     * Distinct names keep each view's loading method separate when one class implements several
     * views.
     */
    void showAlbumDetailLoading();
    //endregion
}
