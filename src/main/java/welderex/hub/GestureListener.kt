/*
 * Receives drag, fling and release gestures with their deltas.
 */
package welderex.hub

interface GestureListener {
    fun onDrag( dx: Float, dy: Float)
    fun onFling(dx: Float, dy: Float)
    fun onRelease()
}
