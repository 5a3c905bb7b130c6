/*
 * Suspending wrapper that returns the result of getUserCreateReviewPlans on the activity's home
 * view model.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity

class HomeModelRefreshCoroutine(private val activity: UserReviewIndexActivity) {
    suspend fun refresh(): Any? {
        return activity.homeViewModel.getUserCreateReviewPlans()
    }
}
