// Stand-in for CalendarView (com.haibin, not served): the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/** The bar of weekday names above the days, meant to be subclassed. */
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }
}
