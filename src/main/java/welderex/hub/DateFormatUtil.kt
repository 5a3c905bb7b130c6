/*
 * Formats epoch milliseconds with the given pattern in the default locale and time zone.
 */
package welderex.hub

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats times (milliseconds) as text. */
object DateFormatUtil {
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
