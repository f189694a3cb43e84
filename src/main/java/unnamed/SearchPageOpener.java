/*
 * Shared, stateless Runnable for the guest list that calls
 * NavigationDrawerFragment.openSearchPage, which posts a new FragmentSearch.
 */
package unnamed;

final class SearchPageOpener implements Runnable {

    private static final SearchPageOpener instance = new SearchPageOpener();

    private SearchPageOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openSearchPage();
    }
}
