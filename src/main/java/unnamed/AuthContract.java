package unnamed;

/**
 * Logs in with a username and password.
 */
public interface AuthContract {
    void authorize(String username, String password);
}
