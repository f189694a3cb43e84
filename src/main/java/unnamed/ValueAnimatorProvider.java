/*
 * Provides animators backed by the framework ValueAnimator, adapted to ValueAnimatorCompat.
 * createAnimator wraps a float animator in AnimatorWrapper. The wrapper delegates each call and
 * routes listeners through ListenerBridge or an update adapter, so callbacks receive the wrapper
 * rather than the framework object. applyInterpolator gives view property animations a shared
 * default curve.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.animation.AnimatorListenerCompat;
import android.support.v4.animation.AnimatorUpdateListenerCompat;
import android.support.v4.animation.ValueAnimatorCompat;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
class ValueAnimatorProvider implements AnimatorProvider {

    /**
     * Created on the first applyInterpolator call and reused for every view afterwards.
     */
    private TimeInterpolator interpolator;

    @Override
    public ValueAnimatorCompat createAnimator() {
        // Always returns a 0-to-1 float ValueAnimator, which getAnimatedFraction's cast relies on.
        return new AnimatorWrapper(ValueAnimator.ofFloat(0, 1f));
    }

    @Override
    public void applyInterpolator(View v) {
        // Taken from a fresh ValueAnimator, so views animated through animate() use the same
        // default curve as the animators from createAnimator.
        if (interpolator == null)
            interpolator = new ValueAnimator().getInterpolator();
        v.animate().setInterpolator(interpolator);
    }

    /**
     * Hands listeners the wrapper instead of the platform Animator, so they see the same
     * ValueAnimatorCompat type as the fallback path.
     */
    static class ListenerBridge implements Animator.AnimatorListener {
        final AnimatorListenerCompat listener;
        final ValueAnimatorCompat animator;

        public ListenerBridge(AnimatorListenerCompat listener, ValueAnimatorCompat animator) {
            this.listener = listener;
            this.animator = animator;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            listener.onAnimationStart(animator);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            listener.onAnimationEnd(animator);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            listener.onAnimationCancel(animator);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            listener.onAnimationRepeat(animator);
        }
    }

    /**
     * Delegates each ValueAnimatorCompat call to the framework Animator it holds.
     */
    static class AnimatorWrapper implements ValueAnimatorCompat {
        final Animator animator;

        public AnimatorWrapper(Animator animator) {
            this.animator = animator;
        }

        @Override
        public void setTarget(View v) {
            animator.setTarget(v);
        }

        @Override
        public void addListener(final AnimatorListenerCompat listener) {
            // Each call adds a new bridge, so adding the same listener twice delivers every event
            // to it twice.
            animator.addListener(new ListenerBridge(listener, this));
        }

        @Override
        public void setDuration(long duration) {
            // The framework rejects a negative duration with IllegalArgumentException.
            animator.setDuration(duration);
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public void cancel() {
            // For a running animation, the framework reports cancel and then end to listeners,
            // matching the fallback's order.
            animator.cancel();
        }

        @Override
        public void addUpdateListener(final AnimatorUpdateListenerCompat listener) {
            // For any other Animator, the listener is dropped without notice.
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Passes the wrapper so listeners can read getAnimatedFraction from it.
                        listener.onAnimationUpdate(AnimatorWrapper.this);
                    }
                });
            }
        }

        @Override
        public float getAnimatedFraction() {
            // Unlike addUpdateListener, this has no type check: a non-ValueAnimator passed to the
            // constructor throws ClassCastException here.
            return ((ValueAnimator) animator).getAnimatedFraction();
        }

    }

}
