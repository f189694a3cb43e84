/*
 * Provides a view-driven animator for platforms without the framework animation classes. start
 * posts a Runnable on the target View every 16 ms. Each frame computes the fraction of the
 * duration elapsed on the view's drawing clock, notifies update listeners, and then either reposts
 * itself or notifies end. setTarget must come before start, because start, the frame loop and the
 * clock all read target.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.animation.AnimatorListenerCompat;
import android.support.v4.animation.AnimatorUpdateListenerCompat;
import android.support.v4.animation.ValueAnimatorCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class FallbackAnimatorProvider implements AnimatorProvider {

    @Override
    public ValueAnimatorCompat createAnimator() {
        return new FallbackAnimator();
    }

    @Override
    public void applyInterpolator(View v) {

    }

    static class FallbackAnimator implements ValueAnimatorCompat {
        List<AnimatorListenerCompat> listeners = new ArrayList<AnimatorListenerCompat>();
        List<AnimatorUpdateListenerCompat> updateListeners = new ArrayList<AnimatorUpdateListenerCompat>();
        private long startTime;
        /**
         * Milliseconds; stays 200 unless set before start.
         */
        private long duration = 200;
        View target;
        private float fraction = 0;
        private boolean started = false;
        private boolean ended = false;

        private Runnable frameRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: with duration 200, 50 ms elapsed gives 0.25; 250 ms elapsed gives 1.25,
                // which is clamped to 1 below.
                float rawDelta = ((float) (currentTime() - startTime)) * 1f / (float) duration;
                // A detached target also jumps straight to 1, so the animation finishes in one
                // step once the view leaves its parent.
                if (rawDelta > 1f || target.getParent() == null)
                    rawDelta = 1f;
                fraction = rawDelta;
                notifyUpdateListeners();
                if (fraction >= 1)
                    notifyEnd();
                else {
                    target.postDelayed(frameRunnable, 16);
                }
            }
        };

        public FallbackAnimator() {
        }

        private void notifyUpdateListeners() {
            // Listeners are called last-added first.
            for (int i = updateListeners.size() - 1; i >= 0; i--) {
                updateListeners.get(i).onAnimationUpdate(this);
            }
        }

        @Override
        public void setTarget(View v) {
            target = v;
        }

        @Override
        public void addListener(AnimatorListenerCompat listener) {
            listeners.add(listener);
        }

        @Override
        public void setDuration(long duration) {
            // Changes after start are ignored, since the frame math already uses the old value.
            if (!started)
                this.duration = duration;
        }

        @Override
        public void start() {
            // started is never cleared, so a second start does nothing and the animator runs only
            // once.
            if (!started) {
                started = true;
                notifyStart();
                fraction = 0f;
                startTime = currentTime();
                target.postDelayed(frameRunnable, 16);
            }
        }

        private long currentTime() {
            return target.getDrawingTime();
        }

        private void notifyStart() {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onAnimationStart(this);
            }
        }

        private void notifyEnd() {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onAnimationEnd(this);
            }
        }

        private void notifyCancel() {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onAnimationCancel(this);
            }
        }

        @Override
        public void cancel() {
            // ended makes cancel one-shot. Before start, only end is reported. After start, the
            // pending frame is removed, then cancel and end are reported in that order.
            if (!ended) {
                ended = true;
                if (started) {
                    target.removeCallbacks(frameRunnable);
                    notifyCancel();
                }
                notifyEnd();
            }
        }

        @Override
        public void addUpdateListener(AnimatorUpdateListenerCompat listener) {
            updateListeners.add(listener);
        }

        @Override
        public float getAnimatedFraction() {
            return fraction;
        }
    }
}
