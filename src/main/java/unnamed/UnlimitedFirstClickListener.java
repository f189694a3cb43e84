/*
 * Click listener holding the FragmentUnlimited passed to create. Each click passes that fragment
 * and the clicked view to the static FragmentUnlimited.handleBackClick, which does the work.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;

public final class UnlimitedFirstClickListener implements View.OnClickListener {
  private final FragmentUnlimited fragment;

  private UnlimitedFirstClickListener(FragmentUnlimited fragment) {
      this.fragment = fragment;
  }

  public static View.OnClickListener create(FragmentUnlimited fragment) {
    return new UnlimitedFirstClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    FragmentUnlimited.handleBackClick(fragment, v);
  }
}
