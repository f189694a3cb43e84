package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorrovik.ritmo.fragment.search.FragmentSearchNew;

/**
 * Editor action listener that holds one FragmentSearchNew. It forwards every argument to
 * bridgeEditorAction and returns that method's result unchanged.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final FragmentSearchNew fragment;

    private SearchEditorActionListener(FragmentSearchNew fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(FragmentSearchNew fragment) {
        return new SearchEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return FragmentSearchNew.bridgeEditorAction(fragment, v, actionId, event);
    }
}
