/*
 * Runnable bound to one drawer fragment for the guest list. Running it calls openNowPlayingPage,
 * which posts the now-playing screen only when something is queued.
 */
package unnamed;

final class NowPlayingPageOpener implements Runnable {
    private final NavigationDrawerFragment navigation;

    private NowPlayingPageOpener(NavigationDrawerFragment navigation) {
        this.navigation = navigation;
    }

    public static Runnable create(NavigationDrawerFragment fragment) {
        return new NowPlayingPageOpener(fragment);
    }

    @Override
    public void run() {
        navigation.openNowPlayingPage();
    }
}
