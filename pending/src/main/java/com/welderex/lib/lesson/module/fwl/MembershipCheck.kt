/*
 * Callback that runs when the membership check for the current lesson passes with false and no
 * callback. It then reads the lesson config: a VIP grant unlocks the lesson, and otherwise only
 * the single-buy button is hidden.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonOpenHelper
import welderex.hub.Function0
import welderex.hub.hide

class MembershipCheck(private val activity: LessonUnitListActivity) : Function0<Unit> {
    override fun invoke() {
        val lessonId = activity.viewModel.lessonId
        if (LessonOpenHelper.checkMembershipAuthorized(lessonId, false, null)) {
            // A null lessonConfig leaves the screen unchanged even when the membership check
            // passes.
            LessonGlobals.lessonConfig?.let {
                if (it.isVipGrant) {
                    activity.viewModel.lessonAuthorized = LessonOpenHelper.checkLessonAuthorized(false)
                    activity.binding.buyBar.root.hide()
                    activity.refreshFragments()

                } else {
                    activity.binding.buyBar.singleBuyButton.hide()
                }
            }
        }
    }
}
