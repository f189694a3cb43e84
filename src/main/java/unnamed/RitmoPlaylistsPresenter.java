/*
 * Pages through playlists of a given numeric type. loadRitmoPlaylists sends the type and the
 * current page as strings and advances page. onPlaylistsLoaded ends paging when a response has no
 * next link, then passes the response to PlaylistLoaderCallback.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

public class RitmoPlaylistsPresenter extends BasePresenter implements OnNetworkLoadListener{
    /**
     * Both fields are package-visible and shared across every playlistType, so switching types
     * does not restart from page 1.
     */
    int page = 1;
    boolean endReached = false;
    private PlaylistLoaderCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onPlaylistsLoaded(result, (Playlists)resultObject, errors);
    }

    public RitmoPlaylistsPresenter(NetworkContext session, PlaylistLoaderCallback callback) {
        super(session);
        this.callback = callback;
    }

    public void loadRitmoPlaylists(int playlistType) {
        try {
            if(!endReached){
                callback.onLoadStarted();
                new PlayListNetWorker(session).playlistRitmoAPI(playlistType + "", page + "", this);
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlaylistsLoaded(boolean result, Playlists resultObject, String errors) {
        try {
            // Updated from any non-null response, even when result is false.
            if (resultObject != null) {
                endReached = resultObject.getNext() == null;
            }
            callback.onPlaylistsLoaded(result, result ? resultObject : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
