package welderex.hub

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * ItemTouchHelper callback for a draggable column list. The screen sets the adapter, the drag and
 * swipe directions and the thresholds; item rows (not header, footer or empty rows) move over rows
 * of the same view type, and the adapter is told of each drag start, move and end. Drags start from
 * the adapter's drag handle, not on long press, and rows are not swiped away.
 */
class ItemDragCallback : ItemTouchHelper.Callback() {
    var adapter: BaseItemDraggableAdapter<*, *>? = null
    var moveThreshold = 0.1f
    var swipeThreshold = 0.7f
    var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
    var swipeFlags = 0
    private var dragging: RecyclerView.ViewHolder? = null

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when (viewHolder.itemViewType) {
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW ->
                makeMovementFlags(0, 0)
            else -> makeMovementFlags(dragFlags, swipeFlags)
        }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = source.itemViewType == target.itemViewType

    override fun onMoved(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
        adapter?.onItemDragMoving(source, target)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragging = viewHolder
            adapter?.onItemDragStart(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (dragging === viewHolder) {
            dragging = null
            adapter?.onItemDragEnd(viewHolder)
        }
    }

    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder) = moveThreshold

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = swipeThreshold

    /** Not reached: isItemViewSwipeEnabled is false, so ItemTouchHelper never swipes a row. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
