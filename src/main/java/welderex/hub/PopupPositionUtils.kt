package welderex.hub

import android.view.View
import android.view.View.MeasureSpec
import androidx.core.view.ViewPropertyAnimatorListener

/** End of the voice-result list's fade-out: the list is taken out of the layout. */
class PopupPositionUtils : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}

    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(view: View) {}

    companion object {
        /**
         * Where a popup holding [contentView] goes for a TOP|START gravity: flush with the screen's
         * right edge, below [anchor] when it fits under it, otherwise above it. Returns [x, y].
         */
        @JvmStatic
        fun calculateLocation(anchor: View, contentView: View): IntArray {
            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)
            val metrics = anchor.resources.displayMetrics
            contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val height = contentView.measuredHeight
            val x = metrics.widthPixels - contentView.measuredWidth
            val below = anchorLoc[1] + anchor.height
            val y = if (metrics.heightPixels - below < height) anchorLoc[1] - height else below
            return intArrayOf(x, y)
        }

        /** Same as [calculateLocation]. */
        @JvmStatic
        fun calculatePopupPosition(anchor: View, contentView: View): IntArray = calculateLocation(anchor, contentView)
    }
}
