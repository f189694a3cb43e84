package unnamed;

import android.widget.AbsListView;

/**
 * Paging scroll listener. loading starts true, so the first rise in item count counts as the first
 * page arriving.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {


    /**
     * Load more fires once the last visible position plus this margin reaches the total. Example:
     * first 10, visible 6, threshold 5 gives 21 >= 20.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = true;
    private int startPage = 0;

    public EndlessScrollListener() {
    }

    public EndlessScrollListener(int visibleThreshold, int startPage) {
        this.visibleThreshold = visibleThreshold;
        this.startPage = startPage;
        this.currentPage = startPage;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        //If the total item count dropped below the previous total, assume the
        //list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startPage;
            this.previousTotal = totalItemCount;
            // An emptied list re-arms loading, so the next nonzero count counts as a loaded page.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
//		If it's still loading, we check to see if the data set count has
//        changed, if so we conclude it has finished loading and update the current page
//        number and total item count.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
            // With the default start of 0, the first arrival makes this 1 and asks for page 2.
            currentPage++;
        }

        //If it isn't currently loading, we check to see if we have breached
        //the visibleThreshold and need to reload more data.
        //If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && ((firstVisibleItem + visibleItemCount + visibleThreshold) >= totalItemCount)) {
            // Returning false leaves loading off, so onLoadMore runs again on every later scroll
            // event near the end.
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Don't take any action on changed
    }


    /**
     * Called when the list has scrolled to the bottom, and is asking for more
     * data.
     * <p/>
     * Must return True if there is more data to be loaded.  False otherwise.
     *
     * @param page        The page to load
     * @param totalItemsCount Current total items count.
     * @return true if there is still more data
     */
    public abstract boolean onLoadMore(int page, int totalItemsCount);


}
