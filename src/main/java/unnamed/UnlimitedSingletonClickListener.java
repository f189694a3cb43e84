/*
 * Keeps no state, so the one shared instance from getInstance serves every view. Each click passes
 * only the view to FragmentUnlimited.handleNowPlayingClick, with no fragment bound.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;

public final class UnlimitedSingletonClickListener implements View.OnClickListener {
  private static final UnlimitedSingletonClickListener INSTANCE =
      new UnlimitedSingletonClickListener();

  private UnlimitedSingletonClickListener() {}

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View v) {
    FragmentUnlimited.handleNowPlayingClick(v);
  }
}
