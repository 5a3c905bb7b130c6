/*
 * Restricts a date picker to review deadlines from the given start onward, allowing only days at
 * least six days past an 11 o'clock server-time reference.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Parcel
import com.welderex.framework.api.WelderexAppEnvApi
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import welderex.hub.CalendarUtils
import java.util.Calendar

class ReviewPlanDateLimiter(private val baseYear: Int,
                            private val now: Calendar,
                            private val window: ReviewPlanEditWindow) : DateRangeLimiter {

    override fun getStartDate(): Calendar = now

    /**
     * January 1 of baseYear + 200, keeping the current time of day; this is one year past the last
     * year getMaxYear allows.
     */
    override fun getEndDate(): Calendar {
        val maxDay = Calendar.getInstance()
        maxDay.set(Calendar.YEAR, baseYear + 200)
        maxDay.set(Calendar.DATE, 1)
        maxDay.set(Calendar.MONTH, 0)
        return maxDay
    }

    override fun getMinYear(): Int {
        return baseYear
    }

    override fun getMaxYear(): Int {
        return baseYear + 199
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isOutOfRange(year: Int, monthOfYear: Int, dayOfMonth: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DATE, dayOfMonth)
        val time = calendar.timeInMillis
        // The reference point is the server time passed through CalendarUtils.atTime with 11 and
        // 0, then with minute, second and millisecond cleared.
        val endTime = CalendarUtils.atTime(WelderexAppEnvApi.getServertime(), 11, 0)
        endTime.set(Calendar.SECOND, 0)
        endTime.set(Calendar.MINUTE, 0)
        endTime.set(Calendar.MILLISECOND, 0)
        val endTimeMills = endTime.timeInMillis
        // Dates before the reference are out of range. Otherwise the gap is rounded up to whole
        // days, so a gap of 5.2 days gives 6 and is allowed, while 4.5 gives 5 and is rejected.
        return if (time < endTimeMills) true
        else Math.ceil((Math.abs(endTimeMills - time) / 86400000f).toDouble()).toInt() < 6
    }

    override fun setToNearestDate(day: Calendar): Calendar {
        // day is ignored. Without a chosen date, a copy of now six days ahead is returned, so now
        // and getStartDate stay unchanged.
        return window.selectedDate ?: (now.clone() as Calendar).apply { add(Calendar.DATE, 6) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
