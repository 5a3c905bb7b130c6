// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.data;

/** One bubble: x, y and its size. */
public class BubbleEntry extends Entry {
    private float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
