// The app's calendar helpers: calendars at a time with a field set, day keys, and a few call-site helpers.
package welderex.hub

import java.util.Calendar

object CalendarUtils {
    /** A calendar at [millis] with [field] set to [value]. */
    @JvmStatic
    fun create(millis: Long, field: Int, value: Int): Calendar =
        Calendar.getInstance().apply {
            timeInMillis = millis
            set(field, value)
        }

    @JvmStatic
    fun getCalendar(millis: Long, field: Int, value: Int): Calendar = create(millis, field, value)

    @JvmStatic
    fun calendarOf(millis: Long, field: Int, value: Int): Calendar = create(millis, field, value)

    @JvmStatic
    fun newCalendar(millis: Long, field: Int, value: Int): Calendar = create(millis, field, value)

    @JvmStatic
    fun atTime(millis: Long, field: Int, value: Int): Calendar = create(millis, field, value)

    /** Sets two fields and returns the calendar's time in milliseconds. */
    @JvmStatic
    fun setFieldsAndGetMillis(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Long {
        calendar.set(field1, value1)
        calendar.set(field2, value2)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun dayKey(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Long =
        setFieldsAndGetMillis(calendar, field1, value1, field2, value2)

    @JvmStatic
    fun appendPair(sb: StringBuilder, a: Any?, s1: String?, b: Any?, s2: String?) {
        sb.append(a).append(s1).append(b).append(s2)
    }

    @JvmStatic
    fun hashMapOf(key: String, value: Any?): HashMap<String, Any?> = hashMapOf<String, Any?>(key to value)

    /** Stores the statistics label "<prefix><name>". */
    @JvmStatic
    fun logEvent(logger: Any?, prefix: String?, name: String?) = EventTracker.track(name, prefix)
}
