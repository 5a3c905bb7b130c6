/*
 * Updates the subscribe icon from the subscription state. It runs IsSubscribeBlock on the IO
 * dispatcher, sets the studied or add-study drawable, then refreshes the toolbar colours after the
 * image is replaced.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.DrawableRes
import welderex.hub.PurchaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshPurchaseBottomBlock(
    private val activity: LessonUnitListActivity,
    private val callback: PurchaseInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check suspends this block without blocking the main thread; the icon is then set
        // back on the calling dispatcher.
        val isSubscribed = withContext(Dispatchers.IO, IsSubscribeBlock(callback, activity))
        activity.binding.subscribeIcon.setImageResource(
            if (isSubscribed) {
                DrawableRes.icon_action_add_studyed
            } else {
                DrawableRes.icon_action_add_study
            }
        )
        activity.toolbarColorController.refresh()
    }
}
