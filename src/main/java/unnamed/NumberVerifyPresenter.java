/*
 * Requests the number-verification status through an AuthorizationNetWorker and passes the reply
 * to a NumberVerifyCallback, with no start notification.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class NumberVerifyPresenter extends BasePresenter implements OnNetworkLoadListener {
    private NumberVerifyCallback callback;

    public NumberVerifyPresenter(NetworkContext networkContext, NumberVerifyCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void checkNumberVerified() {
        try {
            new AuthorizationNetWorker(session).isNumberVerifyAPI(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleVerifyResult(boolean b, IsVerifyModel dataModel, String s) {
        try {
            // When b is false the model is replaced by null, so the callback never sees a model on
            // that path.
            callback.onVerifyResult(b, b?dataModel:null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean b, Object dataModel, String s) {
        // The cast happens before the handler's try; a model that is not an IsVerifyModel throws
        // ClassCastException to the caller.
        handleVerifyResult(b, (IsVerifyModel) dataModel, s);
    }
}
