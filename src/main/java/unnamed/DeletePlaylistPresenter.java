/*
 * Deletes a playlist by id and relays only the success flag to DeleteCallback, with the presenter
 * acting as its own network listener.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

public class DeletePlaylistPresenter extends BasePresenter implements OnNetworkLoadListener {
    private DeleteCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        // Void has no instances, so only a null payload passes this cast; the response body is
        // never used.
        onPlaylistDeleted(result, (Void) resultObject, errors);
    }

    public DeletePlaylistPresenter(NetworkContext session, DeleteCallback callback) {
        super(session);
        this.callback = callback;
    }

    public void deletePlaylist(String playlistId) {
        try {
            new PlayListNetWorker(session).deleteAPI(playlistId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlaylistDeleted(boolean result, Void response, String errors) {
        try {
            // Exceptions thrown by the callback are printed and do not propagate.
            callback.onDeleteResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
