package unnamed;

/**
 * Listener that is called whenever a tab is reselected
 */
public interface TabReselectedListener {

    /**
     * Called when a tab is reselected.
     *
     * @param position Position in the Bottom Bar of the reSelected Tab.
     */
    void onTabReSelected(int position);
}
