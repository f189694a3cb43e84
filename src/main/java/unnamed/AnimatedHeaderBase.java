package unnamed;

import android.view.View;

/**
 * What a header does while {@link ScrollHeaderAnimator} scrolls the content under it: the header
 * moves up with the content until only its minimum height shows, and the animation of
 * buildAnimation follows how far it has collapsed.
 */
public abstract class AnimatedHeaderBase {
    private View headerView;
    private int minHeight;
    private AlphaAnimation animation;

    void attach(View headerView, int minHeight) {
        this.headerView = headerView;
        this.minHeight = minHeight;
        onAttached();
        animation = buildAnimation();
    }

    public abstract AlphaAnimation buildAnimation();

    protected void onAttached() {
    }

    /**
     * positionOffset is how far the content has scrolled, in pixels.
     */
    public void onScroll(int positionOffset) {
        int range = Math.max(0, getHeaderHeight() - minHeight);
        int collapsed = Math.min(Math.max(0, positionOffset), range);
        headerView.setTranslationY(-collapsed);
        if (animation != null && range > 0) {
            animation.update((float) collapsed / range);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public int getHeaderHeight() {
        return headerView.getHeight();
    }
}
