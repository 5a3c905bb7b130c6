package com.welderex.framework.repo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PromotionHub

/**
 * Runs when the current limited-time offer starts: claims its coupon and shows the offer page
 * (PromotionHub also schedules the countdown reminder).
 */
class AppLimitedTimePurchaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val nid = PromotionHub.getLimitTimeNowNid()
        WelderexLogApi.nLog("[limit-time] execute AppLimitedTimePurchaseWorker nid=$nid")
        if (nid.isNotEmpty() && PromotionHub.isLimitTimePurchaseValid()) {
            PromotionHub.getCouponAndShowLimitTimePurchaseActivity(nid)
        }
        return Result.success()
    }
}
