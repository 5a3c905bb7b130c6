/*
 * Click action for the grading banner; each call opens the grading assessment from the given
 * activity.
 */
package cn.telleto.android.digitize.module.listen.ui

import welderex.hub.ExamLaunchHelper

class BookshelfGradingStart(
    private val activity: ListenBookshelfActivity
) : () -> Unit {

    override fun invoke() {
        ExamLaunchHelper.openGradingAssessment(activity)
    }
}
