/*
 * Stateless Runnable shared as a single instance. Running it calls
 * NavigationDrawerFragment.openArchive, which posts an archive fragment set to page zero.
 */
package unnamed;

final class ArchiveOpener implements Runnable {
    private static final ArchiveOpener instance = new ArchiveOpener();

    private ArchiveOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openArchive();
    }

}
