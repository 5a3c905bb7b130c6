// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

/** Base of a chart's touch handling. */
public abstract class ChartTouchListener<T extends Chart> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {
    /** The gesture being made. */
    public enum ChartGesture {
        NONE
    }

    protected T mChart;

    public ChartTouchListener(T chart) {
        mChart = chart;
    }
}
