/*
 * Runs the purchase check on the IO dispatcher and suspends until it finishes; the check itself
 * switches back to the main thread for icon updates.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPurchaseWorker(private val purchaseInfo: PurchaseInfo, private val activity: LessonUnitListActivity) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CheckPurchaseWorker(purchaseInfo, activity).run()
        }
    }
}
