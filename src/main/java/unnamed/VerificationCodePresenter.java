/*
 * Requests a verification code for a mobile number through an AuthorizationNetWorker, calling
 * onCodeStarted first, and reports the listener's flag to a VerificationCodeCallback via
 * onCodeSent.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class VerificationCodePresenter extends BasePresenter implements VerificationCodeAction,OnNetworkLoadListener {
    private VerificationCodeCallback callback;

    public VerificationCodePresenter(NetworkContext networkContext, VerificationCodeCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    @Override
    public void sendVerificationCode(String mobile) {
        try {
            callback.onCodeStarted();
            // If onCodeStarted throws, the catch skips this request entirely.
            new AuthorizationNetWorker(session).sendVerificationCodeAPI(mobile, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleCodeSent(boolean success, Void result, String message) {
        try {
            callback.onCodeSent(success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // The Void cast passes only for a null model; any other model throws ClassCastException
        // here, outside handleCodeSent's try.
        handleCodeSent(fromServer,(Void)model,errorCode);
    }
}
