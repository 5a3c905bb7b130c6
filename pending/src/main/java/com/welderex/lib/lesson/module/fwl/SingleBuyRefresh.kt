/*
 * Callback that rechecks lesson authorization into the view model, hides the buy bar only when
 * authorized, and then reloads the view model; unlike BuyNowAction, it does not refresh the
 * fragments.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.api.LessonOpenHelper
import welderex.hub.Function0
import welderex.hub.hide

class SingleBuyRefresh(private val activity: LessonUnitListActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.lessonAuthorized = LessonOpenHelper.checkLessonAuthorized(false)
        if (activity.viewModel.lessonAuthorized) {
            activity.binding.buyBar.root.hide()
        }
        // The reload runs whether or not authorization was granted.
        activity.viewModel.reload()
    }
}
