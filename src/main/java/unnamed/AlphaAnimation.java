package unnamed;

import android.view.View;

/**
 * Fades a view from opaque to a given alpha as a header collapses.
 */
public class AlphaAnimation {
    private View view;
    private float toAlpha;

    public AlphaAnimation apply(View view, float toAlpha) {
        this.view = view;
        this.toAlpha = toAlpha;
        return this;
    }

    /**
     * progress runs from 0, the header fully shown, to 1, the header collapsed.
     */
    void update(float progress) {
        if (view != null) {
            view.setAlpha(1f - (1f - toAlpha) * progress);
        }
    }
}
