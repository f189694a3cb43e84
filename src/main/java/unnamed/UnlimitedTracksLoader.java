/*
 * Pages through tracks using one TrackNetWorker built in the constructor. loadNextPage requests
 * the current page unless the end was reached; on a true flag the handler marks the end when
 * getNext() is null and advances pageIndex, so a failed page is requested again on the next call.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.TrackNetWorker;

public class UnlimitedTracksLoader extends BasePresenter implements UnlimitedTracksAction, OnNetworkLoadListener {
    private UnlimitedTracksCallback callback;
    private int pageIndex = 1;
    /**
     * Once true, loadNextPage sends nothing more, so the handler never runs again to clear it.
     */
    boolean reachedEnd = false;
    TrackNetWorker trackNetWorker;

    public UnlimitedTracksLoader(NetworkContext networkContext, UnlimitedTracksCallback callback) {
        super(networkContext);
        this.callback = callback;
        trackNetWorker = new TrackNetWorker(networkContext);
    }

    @Override
    public void loadNextPage() {
        try {
            if (!reachedEnd) {
                callback.onLoadStarted();
                // The page number is sent as a string and advanced once the page has loaded
                // successfully.
                trackNetWorker.unlimitedTracks(pageIndex + "", this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleUnlimitedTracks(boolean b, UnlimitedModel dataModel, String s) {
        try {
            if (b) {
                // Example: page 2 succeeds with getNext() null, so reachedEnd becomes true and
                // pageIndex moves to 3.
                reachedEnd = dataModel.getTracks().getNext() == null;
                pageIndex++;
            }

            callback.onTracksLoaded(b, b ? dataModel : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean b, Object dataModel, String s) {
        handleUnlimitedTracks(b, (UnlimitedModel) dataModel, s);
    }
}
