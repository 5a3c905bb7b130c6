/*
 * Computes the velocity an animation spec reaches at its end. The spec first reports its total
 * duration for the given start value, target and start velocity, and is then asked for the
 * velocity at exactly that time. computeVelocity only forwards its arguments to
 * computeVelocityFromDuration, so both return the same vector.
 */
package welderex.hub;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public abstract class VectorizedAnimationHelper {

    public static AnimationVector computeVelocityFromDuration(
            VectorizedAnimationSpec receiver,
            AnimationVector initialValue,
            AnimationVector targetValue,
            AnimationVector initialVelocity) {
        long durationNanos = receiver.getDurationNanos(initialValue, targetValue, initialVelocity);
        return receiver.getVelocityFromNanos(durationNanos, initialValue, targetValue, initialVelocity);
    }

    public static AnimationVector computeVelocity(
            VectorizedAnimationSpec receiver,
            AnimationVector initialValue,
            AnimationVector targetValue,
            AnimationVector initialVelocity) {
        return computeVelocityFromDuration(receiver, initialValue, targetValue, initialVelocity);
    }
}
