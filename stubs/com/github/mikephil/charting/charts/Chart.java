// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * Base of the charts: holds the data, the extra offsets and the Y animation phase, and draws the
 * no-data text or the subclass's drawing of the data. Data is drawn when it is a ChartData.
 */
public abstract class Chart extends View {
    private Object mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mExtraLeftOffset;
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    protected float mPhaseY = 1f;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    /** Sets the data and redraws; a ChartData is drawn, anything else shows nothing. */
    public void setData(Object data) {
        mData = data;
        invalidate();
    }

    public Object getData() {
        return mData;
    }

    /** Clears (null) or sets the highlighted values; this stand-in draws no highlight. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    /** Grows the drawing from 0 to full height; the easing is used when it is a TimeInterpolator. */
    public void animateY(int durationMillis, Object easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing instanceof TimeInterpolator) {
            animator.setInterpolator((TimeInterpolator) easing);
        }
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            postInvalidateOnAnimation();
        });
        animator.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Between 0 (stops at once) and just under 1. */
    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(newValue, 0.999f));
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset * getResources().getDisplayMetrics().density;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset * getResources().getDisplayMetrics().density;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset * getResources().getDisplayMetrics().density;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset * getResources().getDisplayMetrics().density;
    }

    /** The area left for the data after padding and the extra offsets. */
    protected RectF contentRect() {
        return new RectF(getPaddingLeft() + mExtraLeftOffset, getPaddingTop() + mExtraTopOffset,
                getWidth() - getPaddingRight() - mExtraRightOffset,
                getHeight() - getPaddingBottom() - mExtraBottomOffset);
    }

    /** Draws the data into the content area. */
    protected abstract void drawData(Canvas canvas, ChartData<?> data, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!(mData instanceof ChartData) || ((ChartData<?>) mData).getDataSetCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawData(canvas, (ChartData<?>) mData, contentRect());
        if (mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText())) {
            Paint paint = new Paint(mInfoPaint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom() - paint.descent(), paint);
        }
    }
}
