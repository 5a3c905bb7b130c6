// The app's PmmUpdateFromHomePage: the home page's promotion updates, run by MainActivity once the home mode is checked.
package cn.telleto.android.digitize.module.home.ui

import welderex.hub.PromotionHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PmmUpdateFromHomePage {

    /** Sets up the limited-time promotions from the stored notice list. */
    suspend fun initData() = withContext(Dispatchers.IO) {
        PromotionHub.initLimitTimePurchasePromotions2()
    }

    /** Asks the pay server for the current notice list and stores it (a worker-thread request). */
    suspend fun refreshData() = withContext(Dispatchers.IO) {
        PromotionHub.requestPromotions2()
    }
}
