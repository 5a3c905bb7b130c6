// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.components;

/** A line of text drawn in the chart's bottom right corner while enabled. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
