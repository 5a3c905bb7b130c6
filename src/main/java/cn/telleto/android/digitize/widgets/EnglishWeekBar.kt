// The app's calendar week bar with English weekday names: the members its callers use.
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.haibin.calendarview.WeekBar

/** Seven equal cells, Sun to Sat, above the days of the result calendars. */
class EnglishWeekBar(context: Context) : WeekBar(context) {
    init {
        orientation = HORIZONTAL
        for (name in arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")) {
            addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                textSize = 12f
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
