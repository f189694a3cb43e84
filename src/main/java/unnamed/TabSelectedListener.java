package unnamed;

/**
 * Listener that is called whenever a tab is selected.
 */
public interface TabSelectedListener {

    /**
     * Called when a tab is selected.
     *
     * @param position Position in the Bottom Bar of the selected Tab.
     */
    void onTabSelected(int position);
}
