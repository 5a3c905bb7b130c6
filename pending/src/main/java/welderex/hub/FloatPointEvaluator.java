/*
 * Produces in-between FloatPoint values for an animator by passing each axis to Interpolation.lerp
 * with the end value, the start value, the fraction and the start value again. It returns a new
 * point and leaves both inputs unchanged.
 */
package welderex.hub;

import android.animation.TypeEvaluator;

public final class FloatPointEvaluator implements TypeEvaluator {

    public FloatPointEvaluator() {
    }

    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be FloatPoint instances or these casts throw ClassCastException.
        FloatPoint pointF = (FloatPoint) startValue;
        FloatPoint pointF2 = (FloatPoint) endValue;
        float f = pointF.x;
        float f2 = Interpolation.lerp(pointF2.x, f, fraction, f);
        float f3 = pointF.y;
        float f4 = Interpolation.lerp(pointF2.y, f3, fraction, f3);
        FloatPoint pointF3 = new FloatPoint();
        pointF3.x = f2;
        pointF3.y = f4;
        return pointF3;
    }
}
