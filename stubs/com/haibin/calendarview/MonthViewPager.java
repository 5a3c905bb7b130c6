// Stand-in for CalendarView (com.haibin, not served): the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pages of months. */
public class MonthViewPager extends ViewPager {
    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
