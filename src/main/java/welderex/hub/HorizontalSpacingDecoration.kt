/*
 * Gives every RecyclerView item equal left and right offsets of spacing pixels.
 */
package welderex.hub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration()
{

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
    {
        // Apply spacing to all items
        outRect.left = spacing
        // Neighbours end up twice spacing apart, so a spacing of 8 gives 16.
        outRect.right = spacing
    }
}
