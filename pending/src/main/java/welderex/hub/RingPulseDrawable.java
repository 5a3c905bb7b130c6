/*
 * Pulsing ring drawable: a one-second animation scales a stroked circle from 0 to full size over
 * the first 70% while alpha drops from 255 to 178, then holds the size while alpha falls to 0.
 */
package welderex.hub;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.PathInterpolator;

public final class RingPulseDrawable extends AnimatedShapeDrawable {
    public RingPulseDrawable() {
        // Starting at scale 0 keeps the ring invisible until the animator runs.
        setScale(0.0f);
    }

    @Override
    public final ValueAnimator createAnimator() {
        float[] fractions = {0.0f, 0.7f, 1.0f};
        KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
        Float[] scales = {0.0f, 1.0f, 1.0f};
        builder.floatKeyframes(fractions, AnimatedTarget.SCALE, scales);
        Integer[] alphas = {255, 178, 0};
        builder.intKeyframes(fractions, AnimatedTarget.ALPHA, alphas);
        builder.duration = 1000L;
        KeyFrameInterpolator interpolatorHolder = new KeyFrameInterpolator(new PathInterpolator(0.21f, 0.53f, 0.56f, 0.8f));
        interpolatorHolder.fractions = fractions;
        builder.interpolator = interpolatorHolder;
        return builder.build();
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        if (drawBounds != null) {
            paint.setStyle(Paint.Style.STROKE);
            // Example: 240 by 180 bounds give radius 90 and stroke width 7, since both divisions
            // are integer divisions.
            int radius = Math.min(drawBounds.width(), drawBounds.height()) / 2;
            paint.setStrokeWidth(radius / 12);
            canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), radius, paint);
        }
    }
}
