package welderex.hub

/** Told by QuickIndexBar which entry the finger is on, and when the finger leaves the bar. */
interface OnLetterUpdateListener {
    fun onLetterUpdate(header: IndexHeader)

    fun onTouchReleased()
}
