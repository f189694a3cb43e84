/*
 * Base CoordinatorLayout behavior that accepts only vertical nested scrolls and turns the scroll,
 * pre-scroll and fling callbacks into three abstract hooks that also carry a direction. Scroll and
 * pre-scroll distances are summed in separate running totals. Each total resets to zero when a
 * scroll arrives against its sign, and that reversal is what sets the direction handed to the
 * hook. A fling overwrites the pre-scroll direction, and the remaining overrides only call the
 * superclass.
 */
package unnamed;

import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

abstract class NestedScrollBehavior<V extends View> extends CoordinatorLayout
        .Behavior<V> {

    /**
     * Running sum of unconsumed vertical scroll since the last reversal; its sign records the
     * direction of the current run.
     */
    private int totalScroll = 0;
    private int totalPreScroll = 0;

    /**
     * The direction starts at 0 and changes only on a reversal. With a total of 0, an unconsumed
     * 10 leaves the direction at 0 and the total at 10; a following -5 resets the total, sets the
     * direction to -1 and leaves the total at -5.
     */
    private int scrollDirection = 0;
    private int preScrollDirection = 0;


    abstract void onVerticalScrolled(CoordinatorLayout parent, V child,
                                     int direction, int dy, int totalScroll);

    abstract void onPreVerticalScrolled(CoordinatorLayout parent, V child,
                                        View target, int dx, int dy,
                                        int[] consumed, int direction);

    abstract boolean onVerticalFling(CoordinatorLayout parent, V child,
                                     View target, float velocityX,
                                     float velocityY, int direction);


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       V child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes) {

        boolean isVerticalScroll;
        // Returning false for horizontal-only scrolls means CoordinatorLayout sends this behavior
        // none of the later nested callbacks for that gesture.
        isVerticalScroll = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        return isVerticalScroll;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout,
                                       V child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child,
                directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                                   V child,
                                   View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               V child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target,
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);


        if (dyUnconsumed > 0 && totalScroll < 0) {
            totalScroll = 0;
            scrollDirection = 1;
        } else if (dyUnconsumed < 0 && totalScroll > 0) {
            totalScroll = 0;
            scrollDirection = -1;
        }

        totalScroll += dyUnconsumed;
        // The hook receives dyConsumed as its dy, while the total passed with it sums only
        // unconsumed distance.
        onVerticalScrolled(coordinatorLayout, child,
                scrollDirection, dyConsumed, totalScroll);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  V child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child,
                target, dx, dy, consumed);
        // Same reversal logic as onNestedScroll, but applied to the full requested dy with its own
        // total and direction; consumed is passed through so the subclass can claim part of dy.
        if (dy > 0 && totalPreScroll < 0) {
            totalPreScroll = 0;
            preScrollDirection = 1;
        } else if (dy < 0 && totalPreScroll > 0) {
            totalPreScroll = 0;
            preScrollDirection = -1;
        }

        totalPreScroll += dy;
        onPreVerticalScrolled(coordinatorLayout, child,
                target, dx, dy, consumed, preScrollDirection);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                 V child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A zero vertical velocity counts as -1. Later pre-scrolls keep reporting this value until
        // their next reversal.
        preScrollDirection = velocityY > 0 ? 1 : -1;
        // The superclass result is ignored; the subclass hook alone decides whether the fling
        // counts as consumed.
        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, preScrollDirection);
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child,
                                    View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child,
                                                  WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

}
