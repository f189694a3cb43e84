/*
 * Asks a PlayListNetWorker to remove the given item ids from a playlist and reports only the
 * boolean outcome to a RemoveItemsCallback; no start notification is sent.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

import java.util.ArrayList;

public class PlaylistItemRemover extends BasePresenter implements OnNetworkLoadListener {
    private RemoveItemsCallback callback;

    public PlaylistItemRemover(NetworkContext networkContext, RemoveItemsCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void removeItems(String playlistId, ArrayList<String> itemIds) {
        try {
            new PlayListNetWorker(session).removeItemAPI(playlistId,itemIds,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleRemoveResult(boolean success, Void result, String message) {
        try {
            callback.onResult(success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // Void has no instances, so this cast passes only for a null model; any other model throws
        // ClassCastException before the handler runs.
        handleRemoveResult(fromServer,(Void)model,errorCode);
    }
}
