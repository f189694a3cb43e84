/*
 * Notified when mobile verification starts, ends, succeeds with auth data, or fails.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;

public interface MobileVerifyCallback {
    void onVerifyStarted();
    void onVerified(AuthModel data);
    void onVerifyEnded();
    void onVerifyFailed();
}
