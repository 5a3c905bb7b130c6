/*
 * Draws a divider line under each visible RecyclerView child, spanning the list width between its
 * left and right padding; onDraw paints it beneath the children and onDrawOver paints it again
 * above them with the same bounds.
 */
package welderex.hub

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Loaded once per decoration; every draw pass dereferences it with !!, so the drawable must
     * exist.
     */
    val divider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.list_line_divider)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0..childCount - 1) {
            val child: View = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the child's bottom margin: bottom 300 with margin 8 and a 2px
            // drawable gives bounds 308 to 310.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0..childCount - 1) {
            val child: View = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }
}
