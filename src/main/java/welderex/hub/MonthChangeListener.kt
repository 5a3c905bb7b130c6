// The app's result-page calendar month listener: shows the month the calendar turned to.
package welderex.hub

import android.app.Activity
import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.haibin.calendarview.CalendarView

/** Writes the shown year and month into the page's tv_review_local_time, as the exam result pages do. */
class MonthChangeListener(private val activity: Activity) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        activity.findViewById<TextView>(R.id.tv_review_local_time)?.text =
            activity.getString(R.string.year_month, year, month)
    }
}
