package unnamed;

import android.view.View;

/**
 * Title pages stay in place and cross-fade as the pager moves between them.
 */
public class TitlePageTransformer extends BasePageTransformer {
    @Override
    protected void applyTransform(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
