/*
 * Registers a push token through a GeneralNetWorker and tells a PushCallback, via setTokenSaved,
 * the flag from the listener's reply. No start notification is sent, so the callback hears only
 * the final result.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

public class PushRegistrar extends BasePresenter implements PushRegistration,OnNetworkLoadListener {
    private PushCallback callback;

    public PushRegistrar(NetworkContext networkContext, PushCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    @Override
    public void registerToPush(String token) {
        try {
            new GeneralNetWorker(session).registerToPushAPI(token,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleResult(boolean success, Void result, String message) {
        try {
            callback.setTokenSaved(success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // The Void cast passes only when the model is null; a non-null model throws
        // ClassCastException before handleResult is reached.
        handleResult(fromServer,(Void)model,errorCode);
    }
}
