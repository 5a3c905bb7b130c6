package welderex.hub

/** Asked to redraw the view that shows an animated span (a text view posts an invalidate). */
interface InvalidateCallback {
    fun invalidate()
}
