package welderex.hub

import java.util.Calendar

/** Day arithmetic in the device's time zone (times in milliseconds). */
object DateHelper {
    /** Start (00:00:00.000) of the day containing [timeMillis]. */
    @JvmStatic
    fun dayMillis(timeMillis: Long): Long = Calendar.getInstance().apply {
        this.timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Start of today. */
    @JvmStatic
    fun todayMillis(): Long = dayMillis(System.currentTimeMillis())

    @JvmStatic
    fun dayOf(timeMillis: Long): Long = dayMillis(timeMillis)

    @JvmStatic
    fun today(): Long = todayMillis()
}
