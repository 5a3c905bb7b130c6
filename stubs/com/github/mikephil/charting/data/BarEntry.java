// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.data;

/** One bar: its x position and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
