/*
 * Stateless click listener shared as one eagerly built instance; every click passes only the view
 * to FragmentMain.onPlayListShowAllClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.main.FragmentMain;

public final class MainFragmentClickThird implements View.OnClickListener {
    /**
     * With no per-view state, one instance serves all views.
     */
    private static final MainFragmentClickThird instance = new MainFragmentClickThird();

    private MainFragmentClickThird() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        FragmentMain.onPlayListShowAllClick(view);
    }
}
