/*
 * Keeps a LinearLayout of items inside a horizontal scroll view and animates the width of each
 * item as it is added or removed. Every animator is stored in animatedItems together with the item
 * it resizes. The static onItemAnimatorUpdate uses that map to set the item's width on each frame
 * and drops the entry at the end. Adding an item also runs a second animator whose values
 * onAnimatorUpdate uses as the scroll position.
 */
package com.dorrovik.ritmo.utils.widgets.components.ui.containers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ItemsAnimatorListener;
import unnamed.ItemsIndexedAnimatorListener;

/**
 * A horizontally scrolling row of items. An added item grows in from zero width while the row
 * scrolls on by its width; a removed item shrinks to zero width and then leaves the row.
 */
public class HorizontalListWithRemovableItems extends HorizontalScrollView {

    private final LinearLayout itemsLayout;

    /**
     * Maps each running width animator to its item. An entry is removed when its animation reaches
     * the end.
     */
    private final Map<ValueAnimator, View> animatedItems = new HashMap<>();

    public HorizontalListWithRemovableItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        addView(itemsLayout, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void addItem(View item) {
        itemsLayout.addView(item);
        // Measuring with UNSPECIFIED gives the item's natural width, which is the final width for
        // its expand animation.
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = item.getMeasuredWidth();
        ValueAnimator expandAnimator = ValueAnimator.ofInt(0, width);
        animatedItems.put(expandAnimator, item);
        animate(expandAnimator,
                ItemsIndexedAnimatorListener.create(this, itemsLayout.getChildCount() - 1, true));
        // The scroll animator runs from the current scroll offset to that offset plus the new
        // width. With scrollX 300 and a new item 120 wide, it runs from 300 to 420.
        animate(ValueAnimator.ofInt(getScrollX(), getScrollX() + width), ItemsAnimatorListener.create(this));
    }

    public void removeItem(int index) {
        View item = itemsLayout.getChildAt(index);
        // The shrink starts from the item's current laid-out width. index must name an existing
        // child, since getChildAt returns null otherwise.
        ValueAnimator shrinkAnimator = ValueAnimator.ofInt(item.getWidth(), 0);
        animatedItems.put(shrinkAnimator, item);
        animate(shrinkAnimator,
                ItemsIndexedAnimatorListener.create(this, index, false));
    }

    private void animate(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
        // Every animation uses the platform's short animation time.
        animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.start();
    }

    public static void onAnimatorUpdate(HorizontalListWithRemovableItems list, ValueAnimator animation) {
        // The animated value is used directly as the horizontal scroll offset, and the vertical
        // offset stays 0.
        list.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }

    /**
     * Sets the width of the item the animation was started for; a shrunk item is removed at the
     * end of its animation.
     */
    public static void onItemAnimatorUpdate(HorizontalListWithRemovableItems list, int index, boolean expand,
                                            ValueAnimator animation) {
        // The item is looked up by its animator rather than by index, so items that shift position
        // during other removals still get their own width. A missing entry means the animation has
        // already finished.
        View item = list.animatedItems.get(animation);
        if (item == null) {
            return;
        }
        item.getLayoutParams().width = (Integer) animation.getAnimatedValue();
        item.requestLayout();
        // A fraction of exactly 1 marks the last frame. Only then is the entry dropped, and a
        // shrinking item removed from the row.
        if (animation.getAnimatedFraction() == 1f) {
            list.animatedItems.remove(animation);
            if (!expand) {
                list.itemsLayout.removeView(item);
            }
        }
    }
}
