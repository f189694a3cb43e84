/*
 * Stateless click listener shared as one eagerly built instance; every click passes only the view
 * to FragmentMain.onMoodsShowAllClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.main.FragmentMain;

public final class MainFragmentClickSecond implements View.OnClickListener {
    /**
     * With no per-view state, one instance serves all views.
     */
    private static final MainFragmentClickSecond instance = new MainFragmentClickSecond();

    private MainFragmentClickSecond() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        FragmentMain.onMoodsShowAllClick(view);
    }
}
