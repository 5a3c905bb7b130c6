package cn.telleto.android.digitize.module.lesson.ui

import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.databinding.ActivityReviewIndexDbBinding
import welderex.hub.ViewUpdateTask
import kotlinx.coroutines.launch

class ReviewIndexPageChangeListener(val activity: UserReviewIndexActivity)
    : ViewPager2.OnPageChangeCallback() {
    /**
     * The view update is posted to the pager's queue rather than run inline; page data reloads in
     * the activity's scope.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (activity.binding as ActivityReviewIndexDbBinding).vpReviewIndex
            .post(ViewUpdateTask(position, activity))
        activity.launch {
            activity.refreshPageData()
        }
    }
}
