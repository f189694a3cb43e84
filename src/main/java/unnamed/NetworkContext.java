package unnamed;

import java.io.File;

/**
 * What presenters and net workers need of the app: the session, the base URL, the network state,
 * logging and payment events.
 */
public interface NetworkContext {
    void setNumberVerified(boolean verified);

    boolean isLoggedIn();

    String getToken();

    void log(String message);

    void endSession();

    String getUserId();

    void openAuthenticationOnUiThread();

    String getOperatorName();

    boolean isConnected();

    String toInternationalNumber(String number);

    void trackPaymentEvent(String action, String label);

    String getBaseUrl();

    void notifyChanged();

    File getCacheDir();
}
