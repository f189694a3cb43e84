package unnamed;

import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

/**
 * Pages through the user's playlists. pageIndex starts at 1 and advances once for each request
 * sent, stepping back when a request fails so the same page can be asked for again.
 */
public class PlaylistLoader extends BasePresenter implements OnNetworkLoadListener {
    private PlaylistLoaderCallback callback;
    int pageIndex = 1;
    boolean reachedEnd = false;

    public PlaylistLoader(NetworkContext networkContext, PlaylistLoaderCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void loadPage(int pageSize) {
        try {
            // Once a reply has shown there is no next page, further calls do nothing.
            if (!reachedEnd) {
                callback.onLoadStarted();
                new PlayListNetWorker(session).playlistUserAPI("" + pageSize, "" + pageIndex, this);
                // Advanced right after the request is issued, so the next call asks for the
                // following page.
                pageIndex++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handlePlaylists(boolean success, Playlists playlists, String message) {
        try {
            if (!success) pageIndex--;
            // A null next link marks the last page and stops further loads.
            reachedEnd = playlists != null && playlists.getNext() == null;
            callback.onPlaylistsLoaded(success, success ? playlists : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        handlePlaylists(fromServer, (Playlists) model, errorCode);
    }
}
