// Stand-in for CalendarView (com.haibin, not served): the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

/** A one-week row of days, meant to be subclassed. */
public class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }
}
