/*
 * Hears registration start, mobile token with its expiry, and the final result.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface RegisterCallback {
    void onRegisterStarted();
    void onMobileRegistered(String token, String lastSeconds);
    void onRegistered(boolean success, AuthModel data);
}
