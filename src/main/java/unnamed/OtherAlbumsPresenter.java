/*
 * Loads the albums related to a given album id for OtherAlbumsView. The view's loading state is
 * shown first. Then an AlbumNetWorker on the inherited session runs otherAlbumsAPI, with this
 * presenter as listener. onNetworkLoad casts the result to OtherAlbumsModel and hands it to the
 * view, with null in its place when success is false; the message argument is not forwarded.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

public class OtherAlbumsPresenter extends BasePresenter implements OtherAlbumsLoader, OnNetworkLoadListener {
    private OtherAlbumsView view;

    //region ----------------- Initial Methods -----------------
    public OtherAlbumsPresenter(NetworkContext preferences, OtherAlbumsView view) {
        super(preferences);
        this.view = view;
    }
    //endregion

    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    @Override
    public void loadOtherAlbums(String albumId) {
        try {
            view.showOtherAlbumsLoading();
            AlbumNetWorker netWorker = new AlbumNetWorker(session);
            netWorker.otherAlbumsAPI(albumId, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // A null data value casts without error; data of any other type throws ClassCastException
        // here, outside the try below.
        handleOtherAlbumsResponse(success, (OtherAlbumsModel) data, message);
    }

    public void handleOtherAlbumsResponse(boolean success, OtherAlbumsModel otherAlbumsModel, String message) {
        try {
            view.showOtherAlbums(success, success ? otherAlbumsModel : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
