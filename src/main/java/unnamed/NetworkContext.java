package unnamed;

import java.io.File;

/**
 * Session state handed to presenters and net workers: login flag, token, user data and string
 * storage.
 */
public interface NetworkContext {
    void setLoggedIn(boolean loggedIn);

    boolean isLoggedIn();

    String getToken();

    void setToken(String token);

    void clear();

    String getUserId();

    void refresh();

    String getUserName();

    boolean isPremium();

    String getString(String key);

    void putString(String key, String value);

    String getDeviceId();

    void notifyChanged();

    File getCacheDir();
}
