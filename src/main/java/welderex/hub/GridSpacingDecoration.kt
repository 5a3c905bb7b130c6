/*
 * Sets item gaps for a two-column grid: each column gets half the horizontal spacing on its inner
 * side, so neighbours end up a full spacing apart, and rows get half the vertical spacing between
 * them.
 */
package welderex.hub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局的item间距
 */
class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    private val spanCount = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount // 当前项的列索引

        // With horizontalSpacing 20, position 2 (column 0) gets left 0 and right 10, and position
        // 3 gets left 10 and right 0.
        outRect.left = if (column == 0) 0 else horizontalSpacing / 2
        outRect.right = if ((position + 1) % spanCount == 0) 0 else horizontalSpacing / 2
        outRect.top = if (position >= spanCount) verticalSpacing / 2 else 0
        outRect.bottom = verticalSpacing / 2
    }
}
