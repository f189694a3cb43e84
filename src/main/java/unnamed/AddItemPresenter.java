/*
 * Sends a request to add tracks to a playlist and relays only the success flag to an
 * AddItemCallback. addItem passes the presenter itself as the network listener; onNetworkLoad then
 * forwards to onItemAdded, which drops both the payload and the error text.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

import java.util.ArrayList;

public class AddItemPresenter extends BasePresenter implements OnNetworkLoadListener{
    private AddItemCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        // Void has no instances, so this cast accepts only null.
        onItemAdded(result, (Void)resultObject,errors);
    }

    public AddItemPresenter(NetworkContext session, AddItemCallback callback) {
        super(session);
        this.callback = callback;
    }

    public void addItem(String playlistId, ArrayList<String> trackIds) {
        try{
            new PlayListNetWorker(session).addItemAPI(playlistId, trackIds, this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemAdded(boolean result, Void response, String errors) {
        try {
            callback.onItemAddResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
