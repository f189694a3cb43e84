/*
 * Scales pages up about their center as they leave the middle and fades them: position 0.5 gives
 * scale 1.5 and alpha 0.5.
 */
package unnamed;

import android.view.View;

public class ZoomOutTransformer extends BasePageTransformer {
    @Override
    protected void applyTransform(View page, float position) {
        float scaleFactor = Math.abs(position) + 1f;

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scaleFactor - 1f));

        // At exactly -1 the page is moved one full width left.
        if (position == -1f) {
            page.setTranslationX(page.getWidth() * -1);
        }

    }
}
