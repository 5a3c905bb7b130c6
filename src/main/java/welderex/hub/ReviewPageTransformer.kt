package welderex.hub

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Pulls the pages beside the current one in by [offsetPx], so a strip of each neighbour shows at
 * the edges of the pager (page spacing comes from the item decoration).
 */
class ReviewPageTransformer(private val offsetPx: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pager = page.parent?.parent as? ViewPager2
        val offset = position * -(2 * offsetPx)
        if (pager?.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            page.translationY = offset
        } else if (ViewCompat.getLayoutDirection(page) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            page.translationX = -offset
        } else {
            page.translationX = offset
        }
    }
}
