/*
 * A WorkManager worker that clears the stored config when an account is logged in, then refreshes
 * experience-period content unless the device runs the lite OS or does not support fetching it
 * automatically. It logs the elapsed milliseconds and returns success whenever it finishes without
 * throwing, whatever those calls did.
 */
package com.welderex.account.repo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ConfigCleaner

/**
 * 请求账号服务器配置
 */
class AppAccountServerConfigWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        WelderexLogApi.nLog("[LIFECYCLE]=execute AppAccountServerConfigWorker worker")
        val time = System.currentTimeMillis()
        if (WelderexAppAccountApi.isLogin()) {
            ConfigCleaner.instance.cleanConfig()
        }
        /*
         * 运行体验期时更新体验期内容
         */
        if (!WelderexAppEnvApi.isLiteOs() && WelderexAppEnvApi.isSupportAutoGetExperiencePeriod()) {
            WelderexAppRequestApi.experience(true)
        }
        // The measured time covers both the config cleanup and the experience request, including
        // whichever of them were skipped.
        val time2 = System.currentTimeMillis() - time
        WelderexLogApi.nLog("[MT] account server config request($time2)")
        return Result.success()
    }
}
