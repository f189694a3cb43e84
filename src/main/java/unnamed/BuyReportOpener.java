/*
 * Shared, stateless Runnable whose run method calls NavigationDrawerFragment.openBuyReport to post
 * a new purchase-report fragment.
 */
package unnamed;

final class BuyReportOpener implements Runnable {
    private static final BuyReportOpener instance = new BuyReportOpener();

    private BuyReportOpener() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.openBuyReport();
    }
}
