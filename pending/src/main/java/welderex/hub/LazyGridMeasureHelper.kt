/*
 * Finds the visible items of a lazy grid that lie wholly inside a padded window along its scroll
 * axis. Absolute padding is first turned into axis-relative start and end by
 * CollectionScrollPadding.create, using the grid's orientation and reverse flag. The window then
 * runs from the start padding to the viewport length minus the end padding. Each visible item's
 * offset and size on that axis are tested against the window, so items only partly inside are
 * dropped.
 */
package welderex.hub

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo

class LazyGridMeasureHelper(
    val layoutInfo: LazyGridLayoutInfo
) {
    /**
     * 根据 Padding 获取滚动区域可见的Item列表
     */
    fun getVisibleItemsWithPadding(padding: AbsolutePixelPadding): List<LazyGridItemWrapper> {
        return getVisibleItemsInWindow(
            CollectionScrollPadding
                .create(layoutInfo.orientation, padding, layoutInfo.reverseLayout)
        )
    }

    /**
     * 根据 CollectionScrollPadding 实例获取滚动区域可见的Item列表
     */
    fun getVisibleItemsInWindow(padding: CollectionScrollPadding): List<LazyGridItemWrapper> {
        // Example: viewport height 1000, start 50 and end 100 give a window of 50..900. An item at
        // y=880 with height 40 ends at 920, so it is excluded.
        val (viewportStart, viewportEnd) = getViewportBounds(padding)
        return when (layoutInfo.orientation) {
            Orientation.Vertical -> {
                getVisibleItemWrappers().filter {
                    it.offset.y >= viewportStart && it.offset.y + it.size.height <= viewportEnd
                }
            }
            Orientation.Horizontal -> {
                getVisibleItemWrappers().filter {
                    it.offset.x >= viewportStart && it.offset.x + it.size.width <= viewportEnd
                }
            }
        }
    }

    fun getViewportLength(): Int {
        return when (layoutInfo.orientation) {
            Orientation.Vertical -> layoutInfo.viewportSize.height
            Orientation.Horizontal -> layoutInfo.viewportSize.width
        }
    }

    fun getViewportBoundsWithPadding(padding: AbsolutePixelPadding): ScrollAreaOffsets {
        return getViewportBounds(
            CollectionScrollPadding
                .create(layoutInfo.orientation, padding, layoutInfo.reverseLayout)
        )
    }

    /**
     * Padding is not checked here, so an end padding longer than the viewport gives an end below
     * the start, and then no item passes the filter.
     */
    fun getViewportBounds(padding: CollectionScrollPadding): ScrollAreaOffsets {
        return ScrollAreaOffsets(
            padding.start,
            getViewportLength() - padding.end
        )
    }

    private fun getVisibleItemWrappers(): List<LazyGridItemWrapper> {
        return layoutInfo.visibleItemsInfo.map { LazyGridItemWrapper(it) }
    }
}
