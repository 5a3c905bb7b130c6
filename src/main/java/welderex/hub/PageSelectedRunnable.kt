// The app's PageSelectedRunnable: what the review index posts when a page is selected, the page-label update ViewUpdateTask does.
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity

/** Shows "position+1 / count" on the selected review page (ViewUpdateTask's review-index branch). */
class PageSelectedRunnable(
    private val position: Int,
    private val activity: UserReviewIndexActivity
) : Runnable {
    override fun run() = StudyReviewPageLabelTask(activity, position).run()
}
