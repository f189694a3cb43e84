package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Drives a header over a ScrollView: on every scroll the behavior is told the scroll offset.
 * Built with of(...).withHeader(...).withMinHeight(...).withBehavior(...), then start().
 */
public class ScrollHeaderAnimator implements ViewTreeObserver.OnScrollChangedListener {
    private final ScrollView scrollView;
    private View header;
    private int minHeight;
    private AnimatedHeaderBase behavior;

    private ScrollHeaderAnimator(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public static ScrollHeaderAnimator of(ScrollView scrollView) {
        return new ScrollHeaderAnimator(scrollView);
    }

    public ScrollHeaderAnimator withHeader(int headerId, ViewGroup container) {
        header = container.findViewById(headerId);
        return this;
    }

    /**
     * dimenResId: the height, a dimension resource, the header keeps when collapsed.
     */
    public ScrollHeaderAnimator withMinHeight(int dimenResId) {
        minHeight = scrollView.getResources().getDimensionPixelSize(dimenResId);
        return this;
    }

    public ScrollHeaderAnimator withBehavior(AnimatedHeaderBase behavior) {
        this.behavior = behavior;
        return this;
    }

    public void start() {
        behavior.attach(header, minHeight);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onScrollChanged() {
        behavior.onScroll(scrollView.getScrollY());
    }
}
