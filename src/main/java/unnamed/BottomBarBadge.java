package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.bottombar.BottomBarTab;

/**
 * This class hosts all the logic behind {@link BottomBarTab} badge's
 * functionality.
 */
public class BottomBarBadge extends TextView {

    private int count;
    private boolean shown = false;

    public BottomBarBadge(Context context) {
        super(context);
    }

    /**
     * Sets the count of badge.
     *
     * @param count new badge count
     */
    public void setCount(int count) {
        this.count = count;
        setText(String.valueOf(count));
    }

    /**
     * Triggers badge to be shown.
     */
    public void show() {
        shown = true;
        // Scale up to 100%
        ViewCompat.animate(this)
                .setDuration(150L)
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .start();
    }

    /**
     * Triggers badge to be hidden.
     */
    public void hide() {
        shown = false;
        // Scale to 0
        ViewCompat.animate(this)
                .setDuration(150L)
                .alpha(0.0f)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .start();
    }

    /**
     * Attach this badge relative to the {@param target} BottomBarTab.
     *
     * @param target        BottomBarTab that the badge should be relative to
     * @param badgeBgColor  background color of the badge
     */
    public void attachToTab(BottomBarTab target, int badgeBgColor) {
        // Set defaults
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        UiUtils.setTextAppearanceCompat(this, R.style.BB_BottomBarBadge_Text);

        setBadgeColor(badgeBgColor);

        // Wrap tab and badge in one container
        wrapTab(target);
    }

    /**
     * Set new color for the badge background.
     *
     * @param color new color of the badge
     */
    public void setBadgeColor(int color) {
        int dpAsPixels = UiUtils.dpToPx(getContext(), 1);
        ShapeDrawable backgroundCircle = CircleDrawables.createCircle(dpAsPixels * 3, color);
        setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        setBadgeBackground(backgroundCircle);
    }

    /**
     * Inserts a FrameLayout holding the provided {@param tab},
     * wrapping it on another one. Same thing is done with the
     * badge, but its <b>tab relative</b>.
     *
     * @param tab BottomBarTab that the Badge should be tied to
     */
    private void wrapTab(final BottomBarTab tab) {
        final ViewGroup container = (ViewGroup) tab.getParent();
        container.removeView(tab);

        final FrameLayout wrapper = new FrameLayout(getContext());
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wrapper.addView(tab);
        wrapper.addView(this);

        container.addView(wrapper, tab.getIndexInTabContainer());

        // Wait for layout to finish, then align the badge with the icon
        wrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                wrapper.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                alignWithIcon(tab);
            }
        });
    }

    /**
     * Remove badge from the tab and its wrapper
     *
     * @param target should be the same BottomBarTab we attached the badge to
     */
    public void detachFromTab(BottomBarTab target) {
        FrameLayout wrapper = (FrameLayout) getParent();
        ViewGroup originalParent = (ViewGroup) wrapper.getParent();

        wrapper.removeView(target);
        originalParent.removeView(wrapper);
        originalParent.addView(target, target.getIndexInTabContainer());
    }

    /**
     * Aligns the badge to the top right corner of the icon.
     * Call method only after View was measured.
     */
    public void alignWithIcon(BottomBarTab tab) {
        AppCompatImageView iconView = tab.getIconView();

        ViewGroup.LayoutParams params = getLayoutParams();
        int badgeSize = Math.max(getWidth(), getHeight());
        float iconHeight = iconView.getWidth();
        float translation = tab.getType() == BottomBarTab.Type.TABLET ?
                (float) (iconHeight / 1.25) : iconHeight;
        setX(translation + iconView.getX());
        setTranslationY(10);
        if (params.width != badgeSize || params.height != badgeSize) {
            params.width = badgeSize;
            params.height = badgeSize;

            setLayoutParams(params);
        }
    }

    /**
     * Sets the badge background drawable.
     */
    private void setBadgeBackground(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Returns a new bundle with the current state of the badge
     * that is dependent on the tab with the {@param forTab} index.
     *
     * @param forTab index of the tab which the badge is attached
     * @return bundle holding the badge count
     */
    public Bundle saveState(int forTab) {
        Bundle badgeState = new Bundle();

        badgeState.putInt("STATE_BADGE_COUNT_FOR_TAB_" + forTab, count);

        return badgeState;
    }

    /**
     * Restore the state of the badge for a tab.
     *
     * @param savedState state from which the badge should be restored
     * @param forTab     index of the tab
     */
    public void restoreState(Bundle savedState, int forTab) {
        setCount(savedState.getInt(
                "STATE_BADGE_COUNT_FOR_TAB_" + forTab, count));
    }
}
