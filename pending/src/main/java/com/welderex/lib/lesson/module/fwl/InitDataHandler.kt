/*
 * On true, refreshes the stored authorization, the buy bar, the view model data and the fragments,
 * in that order; on false it does nothing.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.api.LessonOpenHelper
import welderex.hub.Function1

class InitDataHandler(private val activity: LessonUnitListActivity) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.viewModel.lessonAuthorized = LessonOpenHelper.checkLessonAuthorized(false)
            // This runs at once if already on the UI thread; otherwise it is queued and may run
            // after the next two calls.
            activity.runOnUiThread(activity::updateBuyBar)
            activity.viewModel.reload()
            activity.refreshFragments()
        }
    }
}
