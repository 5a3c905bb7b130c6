package welderex.hub

/** Told of the year and month picked in a year-month picker. */
interface YearMonthPickListener {
    fun onYearMonthPicked(year: Int, month: Int)
}
