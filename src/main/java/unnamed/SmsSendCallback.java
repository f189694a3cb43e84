/*
 * Notified when an SMS request starts and whether it was sent.
 */
package unnamed;

public interface SmsSendCallback {
    void onSmsStarted();
    void onSmsSent(boolean success);
}
