/*
 * Four float padding values, compared by value as a data class.
 */
package welderex.hub

internal data class AbsolutePixelPadding(
    @JvmField val start: Float,
    @JvmField val end: Float,
    @JvmField val top: Float,
    @JvmField val bottom: Float
)
