/*
 * Shared, stateless Runnable calling NavigationDrawerFragment.openSearch, which posts a new
 * FragmentSearch on the default EventBus.
 */
package unnamed;

final class SearchOpener implements Runnable {
    private static final SearchOpener instance = new SearchOpener();

    private SearchOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openSearch();
    }

}
