/*
 * Sends a mobile number and code for verification and reports the outcome to a
 * MobileVerifyCallback. verifyMobile2 signals onVerifyStarted before the request; when the
 * listener replies, handleMobileVerify calls onVerifyEnded first, then either onVerified with the
 * model or onVerifyFailed, depending on the flag.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class MobileVerifyPresenter extends BasePresenter implements OnNetworkLoadListener {
    private MobileVerifyCallback callback;

    public MobileVerifyPresenter(NetworkContext networkContext, MobileVerifyCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void verifyMobile2(String mobile, String code) {
        try {
            callback.onVerifyStarted();
            new AuthorizationNetWorker(session).verifyMobile(mobile, code, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleMobileVerify(boolean b, AuthModel dataModel, String s) {
        try {
            callback.onVerifyEnded();
            if (b) {
                callback.onVerified(dataModel);
            } else {
                callback.onVerifyFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // The model is cast to AuthModel before the handler's try, so a model of another type
        // throws ClassCastException to the caller.
        handleMobileVerify(fromServer, (AuthModel) model, errorCode);
    }
}
