/*
 * CoordinatorLayout behavior that slides its child on vertical scrolls and flings and keeps a
 * Snackbar clear of it. handleScroll animates translationY between hiddenOffset and shownOffset
 * plus hiddenOffset using one reused animator. While a Snackbar is present dependentVisible is
 * false and scrolling leaves the child alone; removing it turns scrolling back on. An
 * OffsetStrategy picked by API level pushes the Snackbar up by bottom padding from Lollipop on,
 * bottom margin before that.
 */
package unnamed;

import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class SnackbarBehavior<V extends View> extends NestedScrollBehavior<V> {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    private final int shownOffset;
    private final int hiddenOffset;
    private boolean ignoreSnackbar = false;

    /**
     * Tracks which of the two offsets the child was last animated to, so repeated scrolls in one
     * direction start no new animation.
     */
    private boolean raised = false;
    /**
     * Height of the first Snackbar seen, read once and reused; -1 means not yet read.
     */
    private int snackbarHeight = -1;
    private ViewPropertyAnimatorCompat animator;
    private final OffsetStrategy offsetStrategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PaddingOffsetStrategy() : new MarginOffsetStrategy();

    private boolean dependentVisible = true;


    public SnackbarBehavior(int shownOffset, int hiddenOffset, boolean ignoreSnackbar) {
        this.shownOffset = shownOffset;
        this.hiddenOffset = hiddenOffset;
        this.ignoreSnackbar = ignoreSnackbar;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Runs the offset strategy for every view the parent asks about; the strategies themselves
        // skip anything that is not a Snackbar.
        offsetStrategy.updateOffset(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onVerticalScrolled(CoordinatorLayout coordinatorLayout, V child, int axes, int type, int scrollInConsumed) {

    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        setDependentVisible(dependency, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    private void setDependentVisible(View dependency, boolean visible) {
        if (!ignoreSnackbar && dependency instanceof Snackbar.SnackbarLayout) {
            dependentVisible = visible;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        // Sets dependentVisible false on any Snackbar change, which makes handleScroll ignore
        // scrolls until onDependentViewRemoved sets it back to true.
        setDependentVisible(dependency, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onPreVerticalScrolled(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int yScroll) {
        handleScroll(child, yScroll);
    }

    private void handleScroll(V child, int scrollY) {
        if (dependentVisible) {
            // A scroll of -1 while raised animates back to hiddenOffset; a scroll of 1 while not
            // raised animates to shownOffset plus hiddenOffset. With shownOffset 56 and
            // hiddenOffset 0 the child moves between 0 and 56.
            if (scrollY == -1 && raised) {
                raised = false;
                animateOffset(child, hiddenOffset);
            } else if (scrollY == 1 && !raised) {
                raised = true;
                animateOffset(child, shownOffset + hiddenOffset);
            }
        }
    }

    @Override
    protected boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int yDirection) {
        handleScroll(child, yDirection);
        return true;
    }


    private void animateOffset(final V child, final int offset) {
        prepareAnimator(child);
        animator.translationY(offset).start();
    }

    /**
     * Creates the animator once, 300 ms with fast-out-slow-in easing; later calls cancel the
     * running animation so the new target takes over from the current position.
     */
    private void prepareAnimator(final V child) {
        if (animator == null) {
            animator = ViewCompat.animate(child);
            animator.setDuration(300L);
            animator.setInterpolator(interpolator);
        } else {
            animator.cancel();
        }
    }

    interface OffsetStrategy {

        void updateOffset(CoordinatorLayout parent, View snackbar, View child);

    }

    class PaddingOffsetStrategy implements OffsetStrategy {

        private PaddingOffsetStrategy() {
        }

        @Override
        public void updateOffset(CoordinatorLayout parent, View snackbar, View child) {
            if (!ignoreSnackbar && snackbar instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = snackbar.getHeight();
                }
                float base = ViewCompat.getTranslationY(child);
                // Padding is only recomputed while the child sits untranslated. For a 48 px
                // Snackbar with shownOffset 56 and hiddenOffset 0 the bottom padding becomes 104.
                if (base == 0) {
                    int paddingBottom = snackbarHeight + shownOffset - hiddenOffset;

                    snackbar.setPadding(
                            snackbar.getPaddingLeft(),
                            snackbar.getPaddingTop(),
                            snackbar.getPaddingRight(),
                            paddingBottom);
                }
            }
        }
    }

    class MarginOffsetStrategy implements OffsetStrategy {

        private MarginOffsetStrategy() {
        }

        @Override
        public void updateOffset(CoordinatorLayout parent, View snackbar, View child) {
            if (!ignoreSnackbar && snackbar instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = snackbar.getHeight();
                }
                float base = ViewCompat.getTranslationY(child);
                if (base == 0) {
                    int margin = shownOffset + snackbarHeight - hiddenOffset;
                    ((ViewGroup.MarginLayoutParams) snackbar.getLayoutParams()).bottomMargin = margin;
                    // Raises the child above the Snackbar and relayouts the parent so the new
                    // margin applies; below KitKat the parent is also invalidated to redraw.
                    child.bringToFront();
                    child.getParent().requestLayout();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        ((View) child.getParent()).invalidate();
                    }
                }
            }
        }
    }

}
