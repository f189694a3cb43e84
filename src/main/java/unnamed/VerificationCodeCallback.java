/*
 * Notified when a verification code request starts and whether it was sent.
 */
package unnamed;

public interface VerificationCodeCallback {
    void onCodeSent(boolean success);
    void onCodeStarted();
}
