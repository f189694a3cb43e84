package unnamed;

import android.support.v4.animation.ValueAnimatorCompat;
import android.view.View;

/**
 * What the two animator providers offer. support-compat's own AnimatorProvider is package-private,
 * so it cannot be implemented from here.
 */
interface AnimatorProvider {
    ValueAnimatorCompat createAnimator();

    void applyInterpolator(View v);
}
