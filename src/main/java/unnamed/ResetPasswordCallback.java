/*
 * Notified when a password reset starts and with its result model.
 */
package unnamed;

public interface ResetPasswordCallback {
    void onResetStarted();
    void onResetResult(boolean success, Object m);
}
