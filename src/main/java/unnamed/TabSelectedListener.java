package unnamed;

/**
 * Listener that is called whenever a tab is selected.
 */
public interface TabSelectedListener {

    /**
     * Called when a tab is selected.
     *
     * @param position Id of the selected tab.
     */
    void onTabSelected(int position);
}
