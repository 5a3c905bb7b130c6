/*
 * Contract for a list's scroll position and layout info, with suspend calls to jump to an item or
 * spring-animate by a distance.
 */
package welderex.hub

import androidx.compose.animation.core.SpringSpec

internal interface ScrollableListState<T> {
    val firstVisibleItemIndex: Int
    val firstVisibleItemScrollOffset: Int
    val layoutInfo: LazyGridMeasureHelper
    suspend fun scrollToItem(index: Int, scrollOffset: Int)
    suspend fun animateScrollBy(d: Float, spec: SpringSpec<Float>): Float
}
