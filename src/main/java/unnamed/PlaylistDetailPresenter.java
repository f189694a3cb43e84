/*
 * Loads a playlist's details one page of tracks at a time. Each loadPlaylist call requests the
 * current page and advances it. onDetailLoaded sets endReached from the track list's next link,
 * but only when result is true and a model arrived.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

public class PlaylistDetailPresenter extends BasePresenter implements PlaylistDetailContract,OnNetworkLoadListener{
    private PlaylistDetailCallback callback;
    private int page = 1;
    /**
     * Package-visible; once true, loadPlaylist returns without any callback.
     */
    boolean endReached = false;
    private String playlistId;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onDetailLoaded(result, (PlayListModel)resultObject, errors);
    }

    public PlaylistDetailPresenter(NetworkContext session, PlaylistDetailCallback callback) {
        super(session);
        this.callback = callback;
    }

    @Override
    public void loadPlaylist(String playlistId) {
        try {
            if(!endReached){
                // page and endReached are shared across ids, so passing a different id continues
                // from the earlier id's current page.
                this.playlistId = playlistId;
                callback.onLoadStart();
                new PlayListNetWorker(session).detailAPI(playlistId, page + "", this);
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDetailLoaded(boolean result, PlayListModel playlist, String errors) {
        try {
            if (result && playlist != null) {
                endReached = playlist.getTracks().getNext() == null;
            }
            callback.onDetailResult(result, result ? playlist : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
