/*
 * Colour callback that sets the given colour on the title text view filled by LoadLessonDataBlock.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity

internal class ToolbarTitleColorApplier(
    private val activity: LessonUnitListActivity,
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        activity.binding.titleText.setTextColor(color)
    }
}
