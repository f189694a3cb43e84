/*
 * Click listener that holds one FragmentSupport. On each click it hands that fragment and the
 * clicked view to the static FragmentSupport.goBackFor; instances come only from create.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;

public final class SupportClickListener implements View.OnClickListener {
  private final FragmentSupport fragment;

  private SupportClickListener(FragmentSupport fragmentSupport) {
    this.fragment = fragmentSupport;
  }

  public static View.OnClickListener create(FragmentSupport fragmentSupport) {
    return new SupportClickListener(fragmentSupport);
  }

  @Override
  public void onClick(View view) {
    FragmentSupport.goBackFor(this.fragment, view);
  }
}
