/*
 * Sends an SMS to a phone number through an AuthorizationNetWorker, calling onSmsStarted first,
 * then reports the listener's flag to an SmsSendCallback through onSmsSent.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class SmsSendPresenter extends BasePresenter implements SmsSendAction,OnNetworkLoadListener {
    private SmsSendCallback callback;

    public SmsSendPresenter(NetworkContext networkContext, SmsSendCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    @Override
    public void sendSms(String phone) {
        try {
            callback.onSmsStarted();
            new AuthorizationNetWorker(session).sendSMSAPI(phone,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleSmsResult(boolean success, Void result, String message) {
        try {
            callback.onSmsSent(success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // Void has no instances, so the cast passes only for a null model; anything else throws
        // ClassCastException before handleSmsResult's try.
        handleSmsResult(fromServer,(Void)model,errorCode);
    }
}
