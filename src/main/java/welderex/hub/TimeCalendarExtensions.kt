// The app's missing top-level functions (toCalendarWith, timeInMillisWith): Calendar helpers called as extensions.
package welderex.hub

import java.util.Calendar

/** A calendar at this time (ms) with calendar field [field] set to [value]. */
fun Long.toCalendarWith(field: Int, value: Int): Calendar = Calendar.getInstance().apply {
    timeInMillis = this@toCalendarWith
    set(field, value)
}

/** The time (ms) of a copy of this calendar with the given field/value pairs set. */
fun Calendar.timeInMillisWith(vararg fieldsAndValues: Int): Long {
    val copy = clone() as Calendar
    var i = 0
    while (i + 1 < fieldsAndValues.size) {
        copy.set(fieldsAndValues[i], fieldsAndValues[i + 1])
        i += 2
    }
    return copy.timeInMillis
}
