/*
 * Receives the start and the outcome of an authorization request.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface AuthCallback {
    void onLoadStart();
    void onAuthResult(boolean loadResult, AuthModel authModel);
}
