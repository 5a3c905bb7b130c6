// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A bar chart: each entry a bar at its x, as tall as its y, in its data set's colour. */
public class BarChart extends Chart {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, ChartData<?> data, RectF content) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX || maxY == minY) {
            return;
        }
        float slots = maxX - minX + 1f;
        float slotWidth = content.width() / slots;
        float scaleY = content.height() / (maxY - minY);
        float zeroY = content.bottom + minY * scaleY;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float left = content.left + (e.getX() - minX) * slotWidth + slotWidth * 0.15f;
                float top = zeroY - e.getY() * scaleY * mPhaseY;
                mBarPaint.setColor(set.getColor(i));
                // Each bar takes 70% of its x slot, and no axes, grid or value labels are drawn,
                // while MPAndroidChart sizes bars by the data's bar width and draws both axes.
                canvas.drawRect(left, Math.min(top, zeroY), left + slotWidth * 0.7f, Math.max(top, zeroY), mBarPaint);
            }
        }
    }
}
