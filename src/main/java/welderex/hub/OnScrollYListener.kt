package welderex.hub

/** Told the new vertical scroll offset of a NoChildAutoScrollView after each scroll change. */
fun interface OnScrollYListener {
    fun onScrollY(scrollY: Int)
}
