/*
 * Handles one drag step of a reorderable lazy collection: it adds the pointer delta to the state's
 * drag delta, finds the dragged item's on-screen rectangle, and measures how far its handle point
 * lies from each end of the scroll area along the layout axis. Near an end it starts auto-scroll
 * through the state's scroller; otherwise it launches a load coroutine. Only when no scroll is
 * running and moveLock can be taken does it look for a target item and launch the move.
 */
package welderex.hub

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toOffset
import kotlinx.coroutines.launch

internal class ReorderDragHandler(val gridController: ReorderableItemScope) :
    Function2<PointerInputChange, Offset, Unit> {
    /**
     * Consuming first keeps parent gesture handlers from acting on this drag; the delta is added
     * before the early return, so it grows even when there is no dragged item info.
     */
    override fun invoke(pointerInputChange: PointerInputChange, dragOffset: Offset) {
        // 标记拖动事件已被消费
        pointerInputChange.consume()
        // 累加拖动偏移量
        gridController.state._draggingItemDelta.value += dragOffset
        // 获取当前正在拖动的项
        val currentDraggedItem =
            gridController.state.draggingItemInfo() ?: return
        // 计算拖动项经调整后的偏移量
        val autosScrollOffset =
            gridController.state.toLayoutOffset(gridController.state.adjustDragOffset(gridController.state.draggingItemOffset()))
        // 当前拖动项的起始位置
        val startOffset =
            Offset(
                currentDraggedItem.offset.x.toFloat(),
                currentDraggedItem.offset.y.toFloat()
            ) + autosScrollOffset
        // 当前拖动项的结束位置
        val endOffset =
            startOffset + Offset(
                currentDraggedItem.size.width.toFloat(),
                currentDraggedItem.size.height.toFloat()
            )

        val viewportBounds =
            gridController.state.collectionState.layoutInfo().scrollAreaOffsets(gridController.state.scrollThresholdPadding)
        // 获取当前视口的布局信息
        val viewportOffsets = gridController.state.collectionState.layoutInfo()
        // 是否反向布局
        val isReverseLayout =
            viewportOffsets.config.reverseLayout || (gridController.state.layoutDirection == LayoutDirection.Rtl &&
                    gridController.state.orientation() == Orientation.Horizontal)

        val adjustedOffsets =
            when (isReverseLayout) {
                // 反向布局时以结束位置为基准，否则以起始位置为基准
                true ->  endOffset - gridController.state.handleOffset
                false ->  startOffset + gridController.state.handleOffset
            }

        // Adds the leading content padding on the main axis only, so padding 16 in a vertical grid
        // gives (0, 16).
        val contentOffset =
            when (gridController.state.orientation()) {
                Orientation.Vertical -> IntOffset(0, viewportOffsets.config.beforeContentPadding)
                Orientation.Horizontal -> IntOffset(viewportOffsets.config.beforeContentPadding, 0)
            }.toOffset()

        val beforeContentPaddingEdge = adjustedOffsets + contentOffset


        val startEdge = beforeContentPaddingEdge.getAxis(gridController.state.orientation())
        // 计算起始边缘的偏移量
        val topEdgeOffset =
            startEdge - viewportBounds.start

        // 将偏移量的最小值限定为0
        val startOffsetToTop =
            topEdgeOffset.coerceAtLeast(0f)

        // Clamped at 0 like the start distance, so a point past the edge counts as touching it.
        val endEdgeOffset =
            viewportBounds.end - beforeContentPaddingEdge.getAxis(gridController.state.orientation())


        val endOffsetToBottom =
            endEdgeOffset.coerceAtLeast(0f)


        // Holds scroller.start's result in the scroll branches and false otherwise, and the move
        // search below runs only when it is false. Start is tested first, so if both ends are
        // within the threshold, backward scrolling wins.
        val debugString =
            when { // 靠近起始边缘
                // Speed is (1 - clamp((d + T) / 2T, 0, 1)) * 10 for distance d and threshold T:
                // with T = 100, d = 0 gives 5, d = 50 gives 2.5, and d near 100 approaches 0.
                startOffsetToTop < gridController.state.scrollThreshold -> { // 执行自动滚动
                    gridController.state.scroller.start(
                        AutoScrollController.Direction.BACKWARD,
                        (1 - ((startOffsetToTop + gridController.state.scrollThreshold) /
                                (gridController.state.scrollThreshold * 2)).coerceIn(0f, 1f)) * 10,
                        AnchorOffsetProvider(gridController.state),
                        { scrollBackwardCoroutine(gridController.state) })
                } // 靠近结束边缘
                endOffsetToBottom < gridController.state.scrollThreshold -> { // 执行自动滚动
                    gridController.state.scroller.start(
                        AutoScrollController.Direction.FORWARD,
                        (1 - ((endOffsetToBottom + gridController.state.scrollThreshold) /
                                (gridController.state.scrollThreshold * 2)).coerceIn(0f, 1f)) * 10,
                        ScrollOffsetProvider(gridController.state),
                        { forwardNavigationCoroutine(gridController.state) })
                }
                else -> {
                    gridController.state.scroller.scope.launch { dataLoadCoroutine(gridController.state.scroller) }
                    false
                }
            }

        // tryLock does not wait, so a held lock skips the search for this event; unlocking right
        // after the launch means the lock covers only the search, not the move coroutine.
        if (gridController.state.moveLock.tryLock()) {
            // 没有正在进行的自动滚动且本次未开始滚动时
            if (gridController.state.scroller.job?.isActive != true && !debugString) {
                // 计算最适合的匹配项
                gridController.state.findTargetItem(
                    Rect(startOffset, endOffset),
                    viewportOffsets.visibleItems(),
                    predicate = IndexMatchPredicate(currentDraggedItem)
                )?.let { targetItem ->
                    // 创建一个协程，执行移动操作
                    gridController.state.scope.launch {
                        itemMoveCoroutine(gridController.state, currentDraggedItem, targetItem)
                    }
                }
            }
            // 解锁
            gridController.state.moveLock.unlock()
        }
    }
}
