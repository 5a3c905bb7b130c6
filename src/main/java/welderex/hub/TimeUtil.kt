// The app's TimeUtil: Day boundaries and date texts in the device's time zone.
package welderex.hub

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** The start (00:00:00.000) of the day that holds [timeMillis]. */
    @JvmStatic
    fun getDayStartMillis(timeMillis: Long): Long = Calendar.getInstance().run {
        this.timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        this.timeInMillis
    }

    @JvmStatic
    fun getTodayStartMillis(): Long = getDayStartMillis(System.currentTimeMillis())

    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    /** The start of today (ms), the value stored to remember a once-a-day prompt. */
    @JvmStatic
    fun saveToday(): Long = getTodayStartMillis()
}
