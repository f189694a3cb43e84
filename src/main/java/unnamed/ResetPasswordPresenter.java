/*
 * Starts a password reset for a phone number through an AuthorizationNetWorker, calling
 * onResetStarted first, and forwards the reply to a ResetPasswordCallback.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class ResetPasswordPresenter extends BasePresenter implements ResetPasswordAction,OnNetworkLoadListener<Object> {
    private ResetPasswordCallback callback;

    public ResetPasswordPresenter(NetworkContext networkContext, ResetPasswordCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    @Override
    public void resetPassword(String phone) {
        try {
            callback.onResetStarted();
            new AuthorizationNetWorker(session).resetPasswordAPI(phone,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        try {
            // The model stays untyped and is passed on only when the flag is true; otherwise null
            // is sent, so no cast can fail here.
            callback.onResetResult(fromServer,fromServer?model:null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
