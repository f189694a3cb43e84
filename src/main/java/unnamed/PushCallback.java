package unnamed;

/**
 * Told whether the push token was registered with the server.
 */
public interface PushCallback {

    void setTokenSaved(boolean saved);
}
