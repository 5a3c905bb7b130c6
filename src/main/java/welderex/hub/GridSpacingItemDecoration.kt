/*
 * Sets per-cell offsets so a RecyclerView grid gets gaps only between cells. Span index, span size
 * and row come from the grid's span lookup, the staggered layout params, or one column with one
 * row per item for any other layout. The left and right shares split each column gap so every cell
 * loses the same width.
 */
package welderex.hub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps between the cells of a grid: [horizontalSpacing] between columns, [verticalSpacing]
 * between rows, none at the outer edges.
 */
class GridSpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        val spanCount: Int
        val column: Int
        val spanSize: Int
        val row: Int
        when (layoutManager) {
            is GridLayoutManager -> {
                spanCount = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                column = lookup.getSpanIndex(position, spanCount)
                spanSize = lookup.getSpanSize(position)
                row = lookup.getSpanGroupIndex(position, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                spanCount = layoutManager.spanCount
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                column = params.spanIndex
                spanSize = if (params.isFullSpan) spanCount else 1
                // Staggered rows are not tracked, so only the first spanCount positions count as
                // the top row.
                row = if (position < spanCount) 0 else 1
            }
            else -> {
                spanCount = 1
                column = 0
                spanSize = 1
                row = position
            }
        }
        // Share the column gaps so every cell keeps the same width.
        outRect.left = column * horizontalSpacing / spanCount
        // With spacing 30 and 3 columns, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
        // 0, so each cell gives up 20; a full-width item gets 0 and 0.
        outRect.right = horizontalSpacing - (column + spanSize) * horizontalSpacing / spanCount
        // Only the top gap is set and bottom stays zero, so each row gap appears once.
        outRect.top = if (row > 0) verticalSpacing else 0
        outRect.bottom = 0
    }
}
