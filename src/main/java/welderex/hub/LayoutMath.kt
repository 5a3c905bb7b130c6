package welderex.hub

/** Small layout arithmetic for hand-drawn text rows. */
object LayoutMath {
    /**
     * The y at which content of [contentHeight] sits centred in a row of [rowHeight] starting at
     * [top]: top + (rowHeight - contentHeight) / [divisor] (divisor 2 centres).
     */
    @JvmStatic
    fun centerOffset(rowHeight: Float, contentHeight: Int, divisor: Float, top: Float): Float =
        top + (rowHeight - contentHeight) / divisor
}
