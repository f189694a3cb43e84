/*
 * Reports user data results and login state; its notifications may throw.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface UserDataCallback {
    void onUserData(boolean b, AuthModel dataModel) throws Exception;

    boolean isLoggedIn();

    void onNotLoggedIn() throws Exception;
}
