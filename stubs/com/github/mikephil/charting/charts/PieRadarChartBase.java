// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** Base of the round charts: the rotation angle (degrees clockwise from three o'clock). */
public abstract class PieRadarChartBase extends Chart {
    private float mRotationAngle = 270f;
    private float mRawRotationAngle = 270f;
    private boolean mRotateEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRotationAngle(float angle) {
        mRawRotationAngle = angle;
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    /** The angle in 0 to 360. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** The angle as last set, not brought into 0 to 360. */
    public float getRawRotationAngle() {
        return mRawRotationAngle;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }
}
