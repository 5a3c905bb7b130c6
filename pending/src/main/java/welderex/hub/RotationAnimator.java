/*
 * Builds an animator with duration 1200 that turns two properties from 0 to -180 in turn: the
 * first during the first half, the second during the second half.
 */
package welderex.hub;

import android.animation.ValueAnimator;

public final class RotationAnimator extends AnimatedSprite {
    @Override
    public final ValueAnimator createAnimator() {
        float[] fractions = {0.0f, 0.5f, 1.0f};
        AnimatorBuilder animatorBuilder = new AnimatorBuilder(this);
        animatorBuilder.addProperty(fractions, AnimationProperties.PROPERTY_FIRST, new Integer[] {0, -180, -180});
        animatorBuilder.addProperty(fractions, AnimationProperties.PROPERTY_SECOND, new Integer[] {0, 0, -180});
        animatorBuilder.duration = 1200L;
        animatorBuilder.setFractions(fractions);
        return animatorBuilder.build();
    }
}
