/*
 * Shared, stateless Runnable that calls NavigationDrawerFragment.openProfile to post a new
 * FragmentProfileOld on the default EventBus.
 */
package unnamed;

final class ProfileOpener implements Runnable {
    private static final ProfileOpener instance = new ProfileOpener();

    private ProfileOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openProfile();
    }
}
