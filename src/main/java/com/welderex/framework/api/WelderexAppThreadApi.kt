package com.welderex.framework.api

import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Background and main-thread execution for the framework: a shared pool for tasks, the main
 * handler for UI tasks, and WorkManager for the unique (delayed) workers.
 */
class WelderexAppThreadApi {
    companion object {

        private const val TAG = "WelderexAppThreadApi"

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private val executor: ExecutorService by lazy {
            val count = AtomicInteger()
            Executors.newCachedThreadPool(ThreadFactory { r ->
                Thread(r, "welderex-task-${count.incrementAndGet()}").apply { isDaemon = true }
            })
        }

        val isMainThread: Boolean
            @JvmName("isMainThreadNow") get() = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /** Runs [task] on the shared background pool; a thrown exception is logged. */
        @JvmStatic
        fun executeTask(task: () -> Unit) {
            executor.execute {
                try {
                    task()
                } catch (e: Throwable) {
                    WelderexLogApi.exception(TAG, e, "executeTask()")
                }
            }
        }

        /** Runs [action] on the main thread: at once when already there, otherwise posted. */
        @JvmStatic
        fun executeUiTask(action: () -> Unit) {
            if (isMainThread()) {
                action()
            } else {
                mainHandler.post(action)
            }
        }

        private fun workManager(): WorkManager? = try {
            WorkManager.getInstance(AppBaseApplication.application)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "workManager()")
            null
        }

        /** Enqueues [worker] once; a run already queued under its name is kept. */
        @JvmStatic
        fun executeUniqueTask(worker: Class<out ListenableWorker>) {
            val request = OneTimeWorkRequest.Builder(worker).build()
            workManager()?.enqueueUniqueWork(worker.name, ExistingWorkPolicy.KEEP, request)
        }

        /** Enqueues [worker] to run after [delay]; a pending run under its name is replaced. */
        @JvmStatic
        fun executeDelayUniqueTask(worker: Class<out ListenableWorker>, delay: Long, unit: TimeUnit) {
            val request = OneTimeWorkRequest.Builder(worker).setInitialDelay(delay, unit).build()
            workManager()?.enqueueUniqueWork(worker.name, ExistingWorkPolicy.REPLACE, request)
        }

        @JvmStatic
        fun cancelDelayUniqueTask(worker: Class<out ListenableWorker>) {
            workManager()?.cancelUniqueWork(worker.name)
        }

        @JvmStatic
        fun cancelAllWork() {
            workManager()?.cancelAllWork()
        }
    }
}
