package unnamed;

/**
 * Listener that is called whenever a tab is reselected
 */
public interface TabReselectedListener {

    /**
     * Called when a tab is reselected.
     *
     * @param position Id of the reselected tab.
     */
    void onTabReSelected(int position);
}
