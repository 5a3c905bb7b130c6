/*
 * Item decoration that splits each spacing evenly between the two sides of every item.
 */
package welderex.hub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class StrokeStepSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halves: a spacing of 10 gives 5 per side, so neighbours sit 10 apart; an odd 7
        // gives 3 per side, so only 6.
        val halfHorizontal = horizontalSpacing / 2
        outRect.left = halfHorizontal
        outRect.right = halfHorizontal

        val halfVertical = verticalSpacing / 2
        outRect.top = halfVertical
        outRect.bottom= halfVertical
    }
}
