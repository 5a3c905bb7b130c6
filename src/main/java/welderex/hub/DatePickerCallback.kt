package welderex.hub

/** Receives the date picked in a date picker (month 0-based, as the pickers report it). */
interface DatePickerCallback {
    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) = onDateSet(year, month, dayOfMonth)

    fun onDateSet(year: Int, month: Int, day: Int) {}
}
