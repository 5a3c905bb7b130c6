/*
 * Each time it is invoked, it calls the activity's updateSelectionState with both flags false.
 */
package com.welderex.lib.lesson.module.unitlist

/**
 * 以 (false, false) 更新选择状态的回调
 */
class ResetUnitsLambda(
    private val activity: LessonUnitSublistActivity
) : () -> Unit {
    override fun invoke() {
        activity.updateSelectionState(false, false)
    }
}
