/*
 * Runnable that logs out through the NavigationDrawerFragment captured at creation. It is built
 * per instance because logout needs that fragment's activity.
 */
package unnamed;

final class LogoutTask implements Runnable {
    private final NavigationDrawerFragment navigation;

    private LogoutTask(NavigationDrawerFragment fragment) {
        navigation = fragment;
    }

    public static Runnable create(NavigationDrawerFragment fragment) {
        return new LogoutTask(fragment);
    }

    @Override
    public void run() {
        navigation.logout();
    }
}
