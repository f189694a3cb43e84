/*
 * Runnable holding one LikeButton that, when run, calls LikeButton.requestLike on it, so the like
 * request can be posted or scheduled.
 */
package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.LikeButton;

public final class LikeButtonRunnable implements Runnable {
  
  private final LikeButton button;
  
  private LikeButtonRunnable(final LikeButton button) {
    this.button = button;
  }
  
  public static Runnable create(final LikeButton button) {
    return new LikeButtonRunnable(button);
  }
  
  @java.lang.Override
  public void run() {
    LikeButton.requestLike(button);
  }
}
