package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorrovik.ritmo.fragment.search.FragmentSearchNew;

/**
 * Item click listener that holds one FragmentSearchNew. It forwards the parent, view, position and
 * id to FragmentSearchNew.bridgeItemClick.
 */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final FragmentSearchNew fragment;

    private SearchItemClickListener(FragmentSearchNew fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(FragmentSearchNew fragment) {
        return new SearchItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentSearchNew.bridgeItemClick(fragment, parent, view, position, id);
    }
}
