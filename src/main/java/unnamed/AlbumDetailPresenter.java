/*
 * Loads one album for a detail view. loadAlbumDetail first puts the view into its loading state.
 * It then builds an AlbumNetWorker on the inherited session and requests the album by id, passing
 * this presenter as the listener. onNetworkLoad casts the returned data to AlbumModel and forwards
 * it to the view, sending null in place of the model whenever success is false.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

public class AlbumDetailPresenter extends BasePresenter implements AlbumDetailLoader, OnNetworkLoadListener {
    private AlbumDetailView view;

    //region ----------------- Initial Methods -----------------
    public AlbumDetailPresenter(NetworkContext preferences, AlbumDetailView view) {
        super(preferences);
        this.view = view;
    }
    //endregion

    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    @Override
    public void loadAlbumDetail(String albumId) {
        try {
            view.showAlbumDetailLoading();
            AlbumNetWorker netWorker = new AlbumNetWorker(session);
            netWorker.albumDetailAPI(albumId, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // The cast is outside any try, so data of another type throws ClassCastException to the
        // caller; a null data value casts without error.
        handleAlbumResponse(success, (AlbumModel) data, message);
    }

    public void handleAlbumResponse(boolean success, AlbumModel albumModel, String message) {
        try {
            view.showAlbum(success, success ? albumModel : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
