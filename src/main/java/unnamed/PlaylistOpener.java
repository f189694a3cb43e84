/*
 * Shared, stateless Runnable that calls NavigationDrawerFragment.openPlaylists to post a playlist
 * fragment built by its factory.
 */
package unnamed;

final class PlaylistOpener implements Runnable {

    private static final PlaylistOpener instance = new PlaylistOpener();

    private PlaylistOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openPlaylists();
    }
}
