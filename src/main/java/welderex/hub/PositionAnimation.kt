// The app's drag-and-drop item position animation: the members AnimatedPosition implements.
package welderex.hub

/** Moves an item to a packed offset and animates it back; tells which item runs and its current offset. */
interface PositionAnimation {
    suspend fun animateToPosition(position: ItemPosition, offset: Long)

    fun getPosition(): ItemPosition?

    fun getOffsetPacked(): Long
}
