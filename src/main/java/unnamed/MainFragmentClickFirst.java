package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.main.FragmentMain;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless click listener that forwards to FragmentMain.onGenresShowAllClick. One shared instance
 * serves every view.
 */
public final class MainFragmentClickFirst implements View.OnClickListener {
    private static final MainFragmentClickFirst instance = new MainFragmentClickFirst();

    private MainFragmentClickFirst() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        FragmentMain.onGenresShowAllClick(view);
    }
}
