/*
 * Requests albums similar to a given one, ten per call, and shows them in SimilarAlbumsView.
 * loadSimilarAlbums shows the loading state, then calls similarAlbumsAPI on a new AlbumNetWorker
 * with the album id, the page size and this presenter as listener. onNetworkLoad passes the reply
 * on as a list, or passes null when success is false.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

import java.util.List;

public class SimilarAlbumsPresenter extends BasePresenter implements SimilarAlbumsLoader, OnNetworkLoadListener {
    private SimilarAlbumsView view;
    /**
     * Sent as the string "10"; the same value goes with every call, since nothing here changes it.
     */
    private String pageSize = "10";

    //region ----------------- Initial Methods -----------------
    public SimilarAlbumsPresenter(NetworkContext preferences, SimilarAlbumsView view) {
        super(preferences);
        this.view = view;
    }
    //endregion

    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    @Override
    public void loadSimilarAlbums(String albumId) {
        try {
            view.showSimilarAlbumsLoading();
            AlbumNetWorker netWorker = new AlbumNetWorker(session);
            netWorker.similarAlbumsAPI(albumId, pageSize, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // The raw List cast checks only the container, not whether its elements are AlbumModel.
        handleSimilarAlbumsResponse(success, (List) data, message);
    }

    public void handleSimilarAlbumsResponse(boolean success, List<AlbumModel> albumModelList, String message) {
        try {
            view.showSimilarAlbums(success, success ? albumModelList : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
