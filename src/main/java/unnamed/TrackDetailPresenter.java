/*
 * Requests one track's details by id through a TrackNetWorker and hands the TrackModel to a
 * TrackDetailCallback, with no start notification.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.TrackNetWorker;

public class TrackDetailPresenter extends BasePresenter implements OnNetworkLoadListener {
    private TrackDetailCallback callback;

    public TrackDetailPresenter(NetworkContext networkContext, TrackDetailCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void loadTrackDetail(String trackId) {
        try {
            new TrackNetWorker(session).trackDetailAPI(trackId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleTrackDetail(boolean success, TrackModel track, String message) {
        try {
            // A false flag sends null instead of the model, so callers can rely on a model only on
            // success.
            callback.onTrackDetailLoaded(success, success ? track : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // The TrackModel cast is outside any try, so a model of another type throws
        // ClassCastException to the caller.
        handleTrackDetail(fromServer, (TrackModel) model, errorCode);
    }
}
