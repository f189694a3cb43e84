/*
 * Blends two colors packed as four 8-bit channels in an int for Android property animations,
 * interpolating each channel linearly by the fraction and repacking them.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (int) startValue;
        // Alpha is masked after the shift, so its value is unsigned.
        int startA = (startInt >> 24) & 0xFF;
        int startR = (startInt >> 16) & 0xFF;
        int startG = (startInt >> 8) & 0xFF;
        int startB = (startInt) & 0xFF;
        int endInt = (int) endValue;
        // Each channel is start + fraction*(end - start), truncated to int; e.g. red 0x10 to 0x30
        // at fraction 0.5 gives 0x10 + 16 = 0x20.
        return ((startB + (int) (fraction * ((endInt & 0xFF) - startB))) << 0) | ((startA + (int) (fraction * (((endInt >> 24) & 0xFF) - startA))) << 24)
                | ((startR + (int) (fraction * (((endInt >> 16) & 0xFF) - startR))) << 16)
                | ((startG + (int) (fraction * (((endInt >> 8) & 0xFF) - startG))) << 8);

    }
}
