/*
 * Stateless click listener shared as one eagerly built instance; every click passes only the view
 * to FragmentMain.onGenresShowAllClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.main.FragmentMain;

public final class MainFragmentClickFirst implements View.OnClickListener {
    /**
     * With no per-view state, one instance serves all views.
     */
    private static final MainFragmentClickFirst instance = new MainFragmentClickFirst();

    private MainFragmentClickFirst() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        FragmentMain.onGenresShowAllClick(view);
    }
}
