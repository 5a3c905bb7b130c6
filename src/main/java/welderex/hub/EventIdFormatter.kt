package welderex.hub

/** Turns a numeric statistics event id into the label passed to EventTracker.onEvent. */
object EventIdFormatter {
    @JvmStatic
    fun format(id: Int): String = id.toString()
}
