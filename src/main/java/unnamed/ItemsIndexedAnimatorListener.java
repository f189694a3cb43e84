/*
 * Per-item animator update listener that fixes a list, an item index and an expand flag at
 * creation. On each frame it forwards them, together with the animator, to onItemAnimatorUpdate.
 * Index and flag cannot change after create(), so each animated item and direction needs its own
 * instance.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dorrovik.ritmo.utils.widgets.components.ui.containers.HorizontalListWithRemovableItems;

public final class ItemsIndexedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  
  private final HorizontalListWithRemovableItems items;
  
  private final int index;
  
  private final boolean expand;
  
  private ItemsIndexedAnimatorListener(final HorizontalListWithRemovableItems items,
      final int index, final boolean expand) {
    this.items = items;
    this.index = index;
    this.expand = expand;
  }
  
  public static ValueAnimator.AnimatorUpdateListener create(final HorizontalListWithRemovableItems items,
      final int index, final boolean expand) {
    return new ItemsIndexedAnimatorListener(items, index, expand);
  }
  
  @java.lang.Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    HorizontalListWithRemovableItems.onItemAnimatorUpdate(items, index, expand, animation);
  }
}
