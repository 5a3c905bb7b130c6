// A rotated box: top-left corner, size in pixels and rotation angle in degrees.
package welderex.hub

class Quad(
    private val left: Int,
    private val top: Int,
    private val width: Int,
    private val height: Int,
    private val angle: Float = 0f,
) {
    fun left(): Int = left

    fun top(): Int = top

    fun width(): Int = width

    fun height(): Int = height

    fun angle(): Float = angle
}
