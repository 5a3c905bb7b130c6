// The app's calendar helper: a calendar at a time with one field set.
package welderex.hub

import java.util.Calendar

object CalendarHelper {
    @JvmStatic
    fun newCalendar(millis: Long, field: Int, value: Int): Calendar = CalendarUtils.create(millis, field, value)
}
