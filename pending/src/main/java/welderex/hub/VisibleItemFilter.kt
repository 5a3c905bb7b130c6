/*
 * Keeps a layout item only if three checks pass. Its rectangle, built from its offset and size,
 * must overlap the container by state's test, its key must be in state.keys, and the caller's
 * predicate must accept it. The checks stop at the first failure, so predicate only ever sees
 * overlapping, tracked items.
 */
package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize

internal class VisibleItemFilter (
    private val state: ItemTrackerState<Any>,
    private val containerRect: Rect,
    private val predicate: Function1<LayoutItemInfo<Any>, Boolean>
) : (LayoutItemInfo<Any>) -> kotlin.Boolean {

    override fun invoke(info: LayoutItemInfo<Any>): kotlin.Boolean {
        // 1.计算子项所在区域
        val childRect = Rect(
            offset = Offset(
                x = info.offset.x.toFloat(),
                y = info.offset.y.toFloat()
            ),
            size = info.size.toSize()
        )
        // 2.只保留与容器区域相符的项
        val overlap = state.overlaps(containerRect, childRect)
        if (!overlap) return false
        // 3.只保留key在集合中的项
        if (!state.keys.contains(info.key)) return false
        // 4.依照调用方逻辑过滤
        val accept = predicate(info)
        return accept
    }
}
