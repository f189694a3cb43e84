/*
 * Loads the tracks of one album for TracksView. loadTracks shows the view's loading state, then
 * asks a new AlbumNetWorker, built on the inherited session, for the album's tracks, with this
 * presenter as listener. The reply arrives through onNetworkLoad, is cast to a list and forwarded
 * to showTracks, with null in its place when success is false.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

import java.util.List;

public class TrackListPresenter extends BasePresenter implements TracksLoader, OnNetworkLoadListener {
    private TracksView view;

    //region ----------------- Initial Methods -----------------
    public TrackListPresenter(NetworkContext preferences, TracksView view) {
        super(preferences);
        this.view = view;
    }
    //endregion

    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    @Override
    public void loadTracks(String albumId) {
        try {
            view.showTracksLoading();
            AlbumNetWorker netWorker = new AlbumNetWorker(session);
            netWorker.albumTracksAPI(albumId, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // Raw List cast: element types are not checked here, so a list of other objects reaches
        // the view unchanged.
        handleTracksResponse(success, (List) data, message);
    }

    public void handleTracksResponse(boolean success, List<TrackModel> trackModelList, String message) {
        try {
            view.showTracks(success, success ? trackModelList : null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
