package com.welderex.framework.repo.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi

/**
 * Runs when the app stayed in the background for its survival time: closes the application unless
 * it came back to the foreground meanwhile.
 */
class AppCloseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val app = AppBaseApplication.application
        WelderexLogApi.nLog("[LIFECYCLE]=execute AppCloseWorker worker isInBackground=${app.isInBackground}")
        if (app.isInBackground) {
            Handler(Looper.getMainLooper()).post { app.closeApplication() }
        }
        return Result.success()
    }
}
