/*
 * Shared, stateless Runnable calling NavigationDrawerFragment.openHome, which posts a new
 * FragmentMain on the default EventBus.
 */
package unnamed;

final class HomeOpener implements Runnable {

    private static final HomeOpener instance = new HomeOpener();

    private HomeOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openHome();
    }
}
