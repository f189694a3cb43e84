/*
 * Fetches user data through an AuthorizationNetWorker only when the callback reports a login,
 * calling onNotLoggedIn otherwise, and passes the reply to a UserDataCallback.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class UserDataPresenter extends BasePresenter implements OnNetworkLoadListener {
    private UserDataCallback callback;

    public UserDataPresenter(NetworkContext networkContext, UserDataCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void loadUserData() {
        try {
            // The login check is asked of the callback on each call, so no request is sent while
            // it returns false.
            if (callback.isLoggedIn()) {
                new AuthorizationNetWorker(session).getUserData(this);
            } else {
                callback.onNotLoggedIn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleUserData(boolean b, AuthModel dataModel, String s) {
        try {
            // Exceptions that onUserData declares are caught here; a false b sends null instead of
            // the model.
            callback.onUserData(b, b?dataModel:null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean b, Object dataModel, String s) {
        handleUserData(b, (AuthModel) dataModel, s);
    }
}
