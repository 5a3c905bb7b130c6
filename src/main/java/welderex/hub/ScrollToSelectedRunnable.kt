package welderex.hub

import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Posted after the review index list is replaced: moves the pager to the selected page, if any. */
class ScrollToSelectedRunnable(private val activity: UserReviewIndexActivity, private val kind: Int) : Runnable {
    override fun run() {
        val index = activity.selectedIndex
        if (index >= 0) {
            activity.findViewById<ViewPager2>(R.id.vp_review_index).setCurrentItem(index, false)
        }
    }
}
