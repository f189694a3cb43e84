/*
 * Linearly interpolates between two numbers as floats; fraction 0.25 from 2 to 6 gives 3.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class FloatEvaluator implements TypeEvaluator<Number> {
    @Override
    public Float evaluate(float fraction, Number v1, Number v2) {
        float v1t = v1.floatValue();
        return v1t + fraction * (v2.floatValue() - v1t);
    }
}
