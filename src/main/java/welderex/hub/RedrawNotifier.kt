package welderex.hub

/** A source that asks the view showing it to draw again when its content changes. */
interface RedrawNotifier {
    /** Told when the source changed and the view must be redrawn. */
    fun interface Listener {
        fun onRedraw()
    }
}
