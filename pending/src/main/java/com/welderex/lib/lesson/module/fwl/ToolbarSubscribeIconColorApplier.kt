/*
 * Colour callback that tints the subscribe icon, the same view whose drawable
 * RefreshPurchaseBottomBlock swaps.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.applyTint

internal class ToolbarSubscribeIconColorApplier(
    private val activity: LessonUnitListActivity,
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        activity.binding.subscribeIcon.applyTint(color)
    }
}
