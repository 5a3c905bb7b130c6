/*
 * Builds a two-stage keyframe animation over rotation and Y-axis rotation, and derives the draw
 * bounds from the bounds it is given.
 */
package welderex.hub;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class RotatingBoundsAnimator extends BaseBoundsAnimator {

    @Override
    public final ValueAnimator createAnimation() {
        float[] fractions = {0.0f, 0.5f, 1.0f};
        KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
        Integer[] rotationValues = new Integer[3];
        Integer numValueOf = 0;
        rotationValues[0] = numValueOf;
        Integer numValueOf2 = -180;
        rotationValues[1] = numValueOf2;
        rotationValues[2] = numValueOf2;
        // Rotation goes from 0 to -180 by the halfway mark and then holds. The Y rotation stays at
        // 0 until halfway and reaches -180 at the end, so the two turns happen one after the
        // other.
        builder.addKeyframes(fractions, AnimationProperties.ROTATION, rotationValues);
        Integer[] rotationYValues = {numValueOf, numValueOf, numValueOf2};
        builder.addKeyframes(fractions, AnimationProperties.ROTATION_Y, rotationYValues);
        // The full sequence takes 1200 ms, so each half lasts 600 ms.
        builder.duration = 1200L;
        builder.applyFractions(fractions);
        return builder.build();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // The draw bounds come from AnimationProperties.squareBounds applied to the new bounds,
        // not from the raw rectangle.
        Rect rectA = AnimationProperties.squareBounds(bounds);
        setDrawBounds(rectA.left, rectA.top, rectA.right, rectA.bottom);
    }
}
