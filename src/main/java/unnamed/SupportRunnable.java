/*
 * Runnable bound to one FragmentSupport. Each run calls the static FragmentSupport.submitFor with
 * that fragment, and create is the only way to build one.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;

public final class SupportRunnable implements Runnable {
  private final FragmentSupport fragment;

  private SupportRunnable(FragmentSupport fragmentSupport) {
    this.fragment = fragmentSupport;
  }

  public static Runnable create(FragmentSupport fragmentSupport) {
    return new SupportRunnable(fragmentSupport);
  }

  @Override
  public void run() {
    FragmentSupport.submitFor(this.fragment);
  }
}
