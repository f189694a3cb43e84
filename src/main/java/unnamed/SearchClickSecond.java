package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.search.FragmentSearch;

/**
 * Click listener that holds one FragmentSearch. On click it passes that fragment and the view to
 * FragmentSearch.bridgeSearchClick.
 */
public final class SearchClickSecond implements View.OnClickListener {
    private final FragmentSearch searchFragment;

    private SearchClickSecond(FragmentSearch searchFragment) {
        this.searchFragment = searchFragment;
    }

    public static View.OnClickListener create(FragmentSearch searchFragment) {
        return new SearchClickSecond(searchFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentSearch.bridgeSearchClick(searchFragment, view);
    }
}
