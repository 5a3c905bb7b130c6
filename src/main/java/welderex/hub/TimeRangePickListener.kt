package welderex.hub

/** Told of the start and end entries picked in a time-range picker, and the column last moved. */
interface TimeRangePickListener {
    fun onTimePicked(startTimeIndex: Int, endTimeIndex: Int, selectIndex: Int)
}
