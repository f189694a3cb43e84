/*
 * Shared, stateless Runnable for the guest list that calls
 * NavigationDrawerFragment.openSettingsPage, which posts a new FragmentSetting on EventBus.
 */
package unnamed;

final class SettingsPageOpener implements Runnable {

    private static final SettingsPageOpener instance = new SettingsPageOpener();

    private SettingsPageOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openSettingsPage();
    }
}
