/*
 * Shared, stateless Runnable calling NavigationDrawerFragment.openMain, which posts a new
 * FragmentMain on the default EventBus.
 */
package unnamed;

final class MainOpener implements Runnable {
    private static final MainOpener instance = new MainOpener();

    private MainOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openMain();
    }
}
