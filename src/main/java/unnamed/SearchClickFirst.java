package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.search.FragmentSearch;

/**
 * Click listener that holds one FragmentSearch. On click it passes that fragment and the view to
 * FragmentSearch.bridgeBackClick.
 */
public final class SearchClickFirst implements View.OnClickListener {
    private final FragmentSearch searchFragment;

    private SearchClickFirst(FragmentSearch searchFragment) {
        this.searchFragment = searchFragment;
    }

    public static View.OnClickListener create(FragmentSearch searchFragment) {
        return new SearchClickFirst(searchFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentSearch.bridgeBackClick(searchFragment, view);
    }
}
