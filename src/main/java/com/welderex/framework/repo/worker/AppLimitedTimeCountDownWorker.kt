package com.welderex.framework.repo.worker

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PromotionHub

/**
 * Runs shortly before the current limited-time offer ends: while the offer is still valid, tells
 * the app (local broadcast "<package>.limit.time.countdown.receiver", extra "nid" and
 * "left_seconds") so the open page can show its countdown reminder.
 */
class AppLimitedTimeCountDownWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val nid = PromotionHub.getLimitTimeNowNid()
        val left = if (nid.isNotEmpty()) PromotionHub.getLimitTimeLeftSeconds(nid) else 0L
        WelderexLogApi.nLog("[limit-time] execute AppLimitedTimeCountDownWorker nid=$nid left=$left")
        if (left > 0 && PromotionHub.isLimitTimePurchaseValid()) {
            val app = AppBaseApplication.application
            val intent = Intent("${app.packageName}.limit.time.countdown.receiver")
                .putExtra("nid", nid)
                .putExtra("left_seconds", left)
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
        }
        return Result.success()
    }
}
