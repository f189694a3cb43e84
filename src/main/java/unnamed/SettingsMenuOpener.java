/*
 * Shared, stateless Runnable for the logged-in list that calls
 * NavigationDrawerFragment.openSettings, which posts a new FragmentSetting.
 */
package unnamed;

final class SettingsMenuOpener implements Runnable {
    private static final SettingsMenuOpener instance = new SettingsMenuOpener();

    private SettingsMenuOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openSettings();
    }
}
