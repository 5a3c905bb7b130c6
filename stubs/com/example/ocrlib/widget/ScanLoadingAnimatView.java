// Stand-in for the OCR module's scan animation view (not published): the members this app calls.
package com.example.ocrlib.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A scan line sweeping from top to bottom while the view is shown. */
public class ScanLoadingAnimatView extends View {
    /** The running sweep, or null when none runs. */
    public Animator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ScanLoadingAnimatView(Context context) {
        this(context, null);
    }

    public ScanLoadingAnimatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanLoadingAnimatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#3D7EFF"));
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    /** Stops the sweep and puts the line back at the top; it starts again while shown. */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
        start();
    }

    /** Starts the sweep over from the top line. */
    public void startScanAnimation() {
        reset();
    }

    private void start() {
        if (animator != null || !isAttachedToWindow() || !isShown()) {
            return;
        }
        ValueAnimator sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(1500L);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator = sweep;
        sweep.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + progress * (getHeight() - getPaddingTop() - getPaddingBottom());
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
    }
}
