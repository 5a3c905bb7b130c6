/*
 * A callback that calls the activity's updateSelectionState with false for both arguments.
 */
package com.welderex.lib.lesson.module.unitlist

/**
 * 以 (false, false) 更新选择状态的回调
 */
class RefreshUnitsLambda(
    private val activity: LessonUnitSublistActivity
) : () -> Unit {
    override fun invoke() {
        activity.updateSelectionState(false, false)
    }
}
