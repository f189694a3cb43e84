/*
 * Drives ViewPager page animation in three ordered steps: applyBaseTransform resets every property
 * to a neutral state, the subclass's applyTransform sets its effect, then the empty
 * applyExtraTransform hook runs, so each later step overrides the earlier ones.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        applyBaseTransform(page, position);

        applyTransform(page, position);

        applyExtraTransform(page, position);
    }

    protected boolean isFadeEnabled() {
        return true;
    }

    protected boolean isPositionFixed() {
        return false;
    }

    protected void applyBaseTransform(View page, float position) {
        float width = page.getWidth();

        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // Unless the position is fixed, the page shifts by minus width times position, cancelling
        // the pager's scroll; position 0.5 on a 400 px page gives -200 px.
        page.setTranslationX(isPositionFixed() ? 0f : -width * position);
        if (isFadeEnabled()) {
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setEnabled(false);
        } else {
            page.setEnabled(true);
            page.setAlpha(1);
        }
    }

    protected void applyExtraTransform(View page, float position) {

    }

    protected abstract void applyTransform(View page, float position);
}
