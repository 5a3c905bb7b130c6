/*
 * Picks which study icon to show from the purchase state of the current lesson id. The purchase
 * checks run on whatever dispatcher calls run, and the code switches to the main dispatcher only
 * for the icon update itself.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.PurchaseInfo
import welderex.hub.Validators
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPurchaseWorker(private val purchaseInfo: PurchaseInfo, private val activity: LessonUnitListActivity) {
    suspend fun run() {
        if (purchaseInfo.isPurchased(activity.viewModel.lessonId)) {
            val lessonId = activity.viewModel.lessonId
            // Only a non-empty id that passes validation switches the icon back
            if (!lessonId.isNullOrEmpty() && Validators.isValid(lessonId)) {
                withContext(Dispatchers.Main) { AddStudyIconUpdate(activity).run() }
            }
        } else if (purchaseInfo.isAvailable(activity.viewModel.lessonId)) {
            withContext(Dispatchers.Main) { ViewedIconUpdate(activity).run() }
        }
    }
}
