// Stand-in for MPAndroidChart (not served): the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in draws none, whether enabled or not. */
public class Legend extends ComponentBase {
}
