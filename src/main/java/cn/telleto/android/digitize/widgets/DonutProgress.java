/*
 * Draws a ring progress indicator. The constructor gives the track and progress paints one shared
 * stroke width, and setProgress and setMax keep progress within 0 to max and redraw. onDraw paints
 * the full track, then the done arc over it. Changing max re-clamps the current progress, so the
 * two values stay consistent.
 */
package cn.telleto.android.digitize.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows progress out of max: a grey track with the done part drawn over it from the
 * top, clockwise.
 */
public class DonutProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress = 0f;
    private float max = 100f;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(66, 165, 245));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // The value is clamped into 0 to max; with max 50, a value of 80 becomes 50 and -3 becomes
        // 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // A zero or negative max is ignored, which keeps the division in onDraw from using zero.
        if (max > 0f) {
            this.max = max;
            // Re-applies the clamp so that lowering max also lowers progress when needed.
            setProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the bounds by half the stroke so the ring's outer edge meets the padded bounds
        // instead of being clipped; in a view that is not square, the track and arc are ellipses.
        float half = trackPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, trackPaint);
        // The sweep is progress over max, in degrees, from the top; 30 out of 120 sweeps 90
        // degrees.
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint);
    }
}
