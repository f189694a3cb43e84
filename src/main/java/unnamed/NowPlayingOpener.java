/*
 * Runnable bound to one drawer fragment. Running it calls openNowPlaying on that instance, which
 * opens the screen only when the player queue is not empty.
 */
package unnamed;

final class NowPlayingOpener implements Runnable {

    private final NavigationDrawerFragment navigation;

    private NowPlayingOpener(NavigationDrawerFragment fragment) {
        this.navigation = fragment;
    }

    public static Runnable create(NavigationDrawerFragment fragment) {
        return new NowPlayingOpener(fragment);
    }

    @Override
    public void run() {
        navigation.openNowPlaying();
    }
}
