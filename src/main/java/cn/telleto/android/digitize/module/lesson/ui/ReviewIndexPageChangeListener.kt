/*
 * ViewPager2 callback for UserReviewIndexActivity. On each page selection it posts
 * PageSelectedRunnable to the vp_review_index pager and launches ReviewPageSelectedCoroutine in
 * the activity's scope.
 */
package cn.telleto.android.digitize.module.lesson.ui

import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.PageSelectedRunnable
import kotlinx.coroutines.launch

class ReviewIndexPageChangeListener(val activity: UserReviewIndexActivity)
    : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The same steps as the activity's own page callback (activity_review_index has no binding).
        activity.findViewById<ViewPager2>(R.id.vp_review_index)
            .post(PageSelectedRunnable(position, activity))
        // Nothing here orders this coroutine against the runnable posted above.
        activity.launch {
            ReviewPageSelectedCoroutine(activity)
        }
    }
}
