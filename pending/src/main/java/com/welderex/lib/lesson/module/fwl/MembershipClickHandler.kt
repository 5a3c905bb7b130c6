/*
 * Click listener that runs the membership check for the current lesson with true and a
 * MembershipCheck as its callback, ignoring the returned result.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View
import com.welderex.lib.lesson.api.LessonOpenHelper
import welderex.hub.Function1

class MembershipClickHandler(private val activity: LessonUnitListActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val lessonId = activity.viewModel.lessonId
        LessonOpenHelper.checkMembershipAuthorized(lessonId, true, MembershipCheck(activity))
    }

}
