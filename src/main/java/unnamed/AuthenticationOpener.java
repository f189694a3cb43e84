/*
 * Shared, stateless Runnable that calls NavigationDrawerFragment.openAuthentication. That method
 * posts an authentication fragment carrying a "from" argument.
 */
package unnamed;

final class AuthenticationOpener implements Runnable {
    private static final AuthenticationOpener instance = new AuthenticationOpener();

    private AuthenticationOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openAuthentication();
    }
}
