/*
 * Holds an immutable pair of start and end Float offsets.
 */
package welderex.hub

data class ScrollAreaOffsets(
    val start: Float,
    val end: Float,
)
