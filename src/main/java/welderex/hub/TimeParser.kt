package welderex.hub

import java.util.Calendar

/** Parses the "HH:mm" times of the review reminder range. */
object TimeParser {
    /** Today's time of an "HH:mm" string (e.g. "08:30"), in milliseconds since the epoch. */
    @JvmStatic
    fun toTodayMillis(hhmm: String): Long {
        val parts = hhmm.trim().split(":")
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            set(Calendar.MINUTE, parts.getOrNull(1)?.toInt() ?: 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
