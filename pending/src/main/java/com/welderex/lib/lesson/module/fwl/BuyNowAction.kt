/*
 * Callback that rechecks lesson authorization, stores it in the view model, and, only when it is
 * granted, hides the buy bar and refreshes the fragments.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.api.LessonOpenHelper
import welderex.hub.Function0
import welderex.hub.hide

class BuyNowAction(private val activity: LessonUnitListActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.lessonAuthorized = LessonOpenHelper.checkLessonAuthorized(false)
        // When authorization is not granted, only the stored flag changes.
        if (activity.viewModel.lessonAuthorized) {
            activity.binding.buyBar.root.hide()
            activity.refreshFragments()
        }
    }
}
