/*
 * Animator update listener bound to one HorizontalListWithRemovableItems. On every animation frame
 * it hands that list and the animator to the list's static onAnimatorUpdate, which reads the
 * animated value itself.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dorrovik.ritmo.utils.widgets.components.ui.containers.HorizontalListWithRemovableItems;

public final class ItemsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  
  private final HorizontalListWithRemovableItems items;
  
  private ItemsAnimatorListener(final HorizontalListWithRemovableItems items) {
    this.items = items;
  }
  
  public static ValueAnimator.AnimatorUpdateListener create(final HorizontalListWithRemovableItems items) {
    return new ItemsAnimatorListener(items);
  }
  
  @java.lang.Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    HorizontalListWithRemovableItems.onAnimatorUpdate(items, animation);
  }
}
