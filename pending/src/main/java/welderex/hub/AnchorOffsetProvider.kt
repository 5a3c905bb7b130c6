/*
 * Supplies, as a lambda, the distance from the current grid item's main-axis offset to the
 * viewport end, less one, or zero when there is no current item.
 */
package welderex.hub

import androidx.compose.ui.geometry.Offset

class AnchorOffsetProvider(private val state: BaseLazyGridState<Any>) : () -> Float {
    override fun invoke(): Float {
        val itemInfo = state.currentItemInfo()
        val floatOffset = if (itemInfo != null) {
            val contentOffset = state.layoutInfo.viewport().end()
            val offset = itemInfo.offset
            val itemOffset = mainAxisOffset(Offset(offset.x.toFloat(), offset.y.toFloat()), state.orientation())
            (contentOffset - itemOffset) - 1f
        } else {
            0f
        }
        return floatOffset
    }
}
