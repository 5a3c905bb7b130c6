package com.welderex.framework.repo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import java.io.File

/**
 * Backs up the framework's default settings store (client id, environment, versions) as JSON under
 * the app storage folder "backup/", so the values survive a cleared preference file.
 */
class AppSharedDataBackupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        WelderexLogApi.nLog("[LIFECYCLE]=execute AppSharedDataBackupWorker worker")
        try {
            val dir = WelderexAppFileApi.getFileStoragePath("backup/") ?: return Result.success()
            val values = applicationContext.getSharedPreferences("welderex_kv_0", Context.MODE_PRIVATE).all
            val json = JSONObject()
            for ((k, v) in values) json.put(k, v)
            val file = File(dir, "welderex_kv_0.json")
            file.parentFile?.mkdirs()
            val tmp = File(dir, "welderex_kv_0.json.tmp")
            tmp.writeText(json.toString(), Charsets.UTF_8)
            if (file.exists()) file.delete()
            tmp.renameTo(file)
        } catch (e: Exception) {
            WelderexLogApi.exception("AppSharedDataBackupWorker", e)
        }
        return Result.success()
    }
}
