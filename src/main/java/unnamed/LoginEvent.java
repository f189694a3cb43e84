package unnamed;

/**
 * Posted on the event bus when the user logs in (true) or out (false). newUser marks a login that
 * just created the account.
 */
public class LoginEvent {
    private final boolean loggedIn;
    private final boolean newUser;

    public LoginEvent(boolean loggedIn) {
        this(loggedIn, false);
    }

    public LoginEvent(boolean loggedIn, boolean newUser) {
        this.loggedIn = loggedIn;
        this.newUser = newUser;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
