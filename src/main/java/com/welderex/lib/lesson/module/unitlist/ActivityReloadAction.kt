/*
 * Calls setBatchMode with both flags false on the list activity.
 */
package com.welderex.lib.lesson.module.unitlist

internal class ActivityReloadAction(
    private val activity: LessonUnitListActivity
) : () -> Unit {
    override fun invoke() {
        activity.setBatchMode(false, false)
    }
}
