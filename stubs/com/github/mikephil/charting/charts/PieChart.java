// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Locale;

/**
 * A pie or ring chart of the first data set: one slice per entry in the entry's colour, starting
 * at the rotation angle and going clockwise, with an optional hole, translucent circle round the
 * hole, centre text and entry labels.
 */
public class PieChart extends PieRadarChartBase {
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(12f * density);
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setTextSize(13f * density);
    }

    public boolean isUsePercentValues() {
        return mUsePercentValues;
    }

    /** Entry labels then show each slice's share of the total in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    /** In percent of the chart's radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** In percent of the chart's radius. */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelPaint.setColor(color);
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelPaint.setTextSize(size * getResources().getDisplayMetrics().density);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, ChartData<?> data, RectF content) {
        IDataSet<? extends Entry> set = data.getDataSets().get(0);
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (total > 0f) {
            float angle = getRotationAngle();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float sweep = Math.abs(entry.getY()) / total * 360f * mPhaseY;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(circle, angle, sweep, true, mSlicePaint);
                if (mDrawEntryLabels && sweep > 0f) {
                    drawEntryLabel(canvas, entry, total, cx, cy, radius, angle + sweep / 2f);
                }
                angle += sweep;
            }
        }
        if (mDrawHole) {
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
            // The centre text is drawn as one plain line, so its spans and line breaks are lost,
            // while MPAndroidChart lays it out over several lines inside the hole.
            canvas.drawText(mCenterText.toString(), cx,
                    cy - (mCenterTextPaint.descent() + mCenterTextPaint.ascent()) / 2f, mCenterTextPaint);
        }
    }

    private void drawEntryLabel(Canvas canvas, Entry entry, float total, float cx, float cy, float radius,
                                float middleAngle) {
        // A slice shows either its PieEntry label or, when it has none, its value or percent
        // share. MPAndroidChart draws the label and the formatted value as two separate texts.
        String label = entry instanceof PieEntry ? ((PieEntry) entry).getLabel() : null;
        if (label == null) {
            label = mUsePercentValues
                    ? String.format(Locale.getDefault(), "%.1f %%", Math.abs(entry.getY()) / total * 100f)
                    : String.valueOf(entry.getY());
        }
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float r = (radius + inner) / 2f;
        double rad = Math.toRadians(middleAngle);
        canvas.drawText(label, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), mEntryLabelPaint);
    }
}
