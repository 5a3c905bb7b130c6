/*
 * Handles the delete item of the manage popup. It closes the popup and applies the same
 * paid-lesson authorization gate as ManageMenuBatchListener, then updates the buy panel directly,
 * without checking for downloaded items.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View
import android.widget.PopupWindow
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonOpenHelper

internal class ManageMenuDeleteListener(
    private val popWindow: PopupWindow,
    private val activity: LessonUnitListActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        popWindow.dismiss()
        if (LessonGlobals.lessonConfig?.isFree() == false) {
            if (!activity.viewModel.isAuthorized) {
                LessonOpenHelper.checkLessonAuthorized(true)
                return
            }
        }
        // Arguments are the reverse of the batch listener's (false, true).
        activity.updateBuyPanel(true, false)
    }
}
