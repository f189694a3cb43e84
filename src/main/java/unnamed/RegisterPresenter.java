/*
 * Runs both account registration flows through an AuthorizationNetWorker and routes replies to a
 * RegisterCallback. register and registerWithMobile2 both call onRegisterStarted and use this
 * object as listener, so onNetworkLoad tells the replies apart by the model's runtime type rather
 * than by which request was sent.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.auth.MobileRegisterResponse;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class RegisterPresenter extends BasePresenter implements RegisterAction,OnNetworkLoadListener<Object> {
    private RegisterCallback callback;

    public RegisterPresenter(NetworkContext networkContext, RegisterCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    @Override
    public void register(String username, String password, String email) {
        try {
            callback.onRegisterStarted();
            // The worker takes email before password, the reverse of this method's parameter
            // order.
            new AuthorizationNetWorker(session).registerAPI(username,email,password,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerWithMobile2(String mobile) {
        try {
            callback.onRegisterStarted();
            new AuthorizationNetWorker(session).registerWithMobile(mobile,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        try {
            // A true flag with a model of neither type, null included, notifies nothing; a false
            // flag always reports onRegistered(false, null) whatever the model.
            if (fromServer) {
                if (model instanceof AuthModel) {
                    callback.onRegistered(fromServer,(AuthModel)model);
                } else if (model instanceof MobileRegisterResponse) {
                    callback.onMobileRegistered(((MobileRegisterResponse) model).getToken(),((MobileRegisterResponse) model).getExpireSeconds());
                }
            } else {
                callback.onRegistered(fromServer,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
