package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Posted by SpacingItemDecoration: gives one item the decoration's size and spacing once the
 * current layout pass is over, then reports the item's position to the listener.
 */
class ItemLayoutUpdater(
    private val parent: RecyclerView,
    private val decoration: SpacingItemDecoration,
    private val view: View,
    private val position: Int,
    private val count: Int
) : Runnable {
    override fun run() {
        // Sizes that were never set keep the size the view already has.
        val width = if (decoration.itemWidth > 0) decoration.itemWidth else view.layoutParams.width
        val height = if (decoration.itemHeight > 0) decoration.itemHeight else view.layoutParams.height
        val half = decoration.spacing / 2
        // The outer edges get the full spacing, the gaps between items half on each side.
        val left = if (position == 0) decoration.spacing else half
        val right = if (position == count - 1) decoration.spacing else half
        SpacingItemDecoration.applyLayoutParams(view, left, 0, right, 0, width, height)
        decoration.listener?.onPosition(position)
    }
}
