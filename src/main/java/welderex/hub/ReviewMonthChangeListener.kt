package welderex.hub

import android.widget.TextView
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.haibin.calendarview.CalendarView

/** The review calendar's month change: shows the shown year and month in the review time text. */
class ReviewMonthChangeListener(private val activity: ExamResultShareActivity) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        activity.findViewById<TextView>(R.id.tv_review_local_time).text =
            activity.getString(R.string.year_month, year, month)
    }
}
