/*
 * Drives login. authorize signals onLoadStart, then sends the credentials to the token request
 * with the presenter as listener, and onAuthLoaded hands the result to AuthCallback. Exceptions on
 * either side are printed and swallowed, so the callback may see a start without a result.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class AuthPresenter extends BasePresenter implements AuthContract,OnNetworkLoadListener{

    private AuthCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onAuthLoaded(result, (AuthModel)resultObject, errors);
    }

    public AuthPresenter(NetworkContext session, AuthCallback callback) {
        super(session);
        this.callback = callback;
    }

    @Override
    public void authorize(String username, String password) {
        try {
            callback.onLoadStart();
            new AuthorizationNetWorker(session).tokenAPI(username, password, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAuthLoaded(boolean result, AuthModel authModel, String errors) {
        try {
            if (result) {
                callback.onAuthResult(result, authModel);
            } else {
                // On failure the callback always gets null, even if a model arrived.
                callback.onAuthResult(result, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
