/*
 * Click listener holding the FragmentUnlimited passed to create. Each click passes that fragment
 * and the clicked view to the static FragmentUnlimited.handleRestartClick, which does the work.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;

public final class UnlimitedSecondClickListener implements View.OnClickListener {
  private final FragmentUnlimited fragment;

  private UnlimitedSecondClickListener(FragmentUnlimited fragment){
      this.fragment = fragment;
  }

  public static View.OnClickListener create(FragmentUnlimited fragment) {
    return new UnlimitedSecondClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    FragmentUnlimited.handleRestartClick(fragment, v);
  }
}
