/*
 * The private constructor leaves create as the only way to build one. The final field keeps each
 * listener tied to the fragment it was created with for its whole life.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;

/**
 * Forwards a click to FragmentUnlimited.handleSkipClick with the fragment bound at creation.
 */
public final class UnlimitedThirdClickListener implements View.OnClickListener {
  private final FragmentUnlimited fragment;

  private UnlimitedThirdClickListener(FragmentUnlimited fragment){
      this.fragment = fragment;
  }

  public static View.OnClickListener create(FragmentUnlimited fragment) {
    return new UnlimitedThirdClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    FragmentUnlimited.handleSkipClick(fragment, v);
  }
}
