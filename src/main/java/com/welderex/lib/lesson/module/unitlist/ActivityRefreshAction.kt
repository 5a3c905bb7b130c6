/*
 * Turns the list activity's batch mode off by passing false for both setBatchMode flags.
 */
package com.welderex.lib.lesson.module.unitlist

internal class ActivityRefreshAction(
    private val activity: LessonUnitListActivity
) : () -> Unit {
    override fun invoke() {
        activity.setBatchMode(false, false)
    }
}
