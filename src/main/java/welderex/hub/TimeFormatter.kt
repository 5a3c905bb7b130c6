// The app's TimeFormatter: Date texts and day boundaries in the device's time zone.
package welderex.hub

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /** [millis] as [pattern] ("yyyy-MM-dd" when null). */
    @JvmStatic
    fun format(millis: Long, pattern: String?): String =
        SimpleDateFormat(pattern ?: "yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

    /** The start (00:00:00.000) of the day that holds [millis]. */
    @JvmStatic
    fun zeroTime(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** Two digits at least: 5 gives "05", 12 gives "12". */
    @JvmStatic
    fun pad(value: Int): String = if (value in 0..9) "0$value" else value.toString()
}
