/*
 * Gives the app one shared place to run background work. WorkEnqueuer submits one-time WorkManager
 * requests, each unique per worker class. executor is a lazily built thread pool whose threads
 * come from threadFactory and receive tasks by direct hand-off through a SynchronousQueue.
 * mainHandler posts to the main looper.
 */
package welderex.hub

import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 【任务调度中心】统摄 WorkManager 与 ThreadPoolExecutor，管理全场任务生命周期
 */
object TaskDispatcher {
    val tagName by lazy { this::class.java.simpleName }

    /**
     * 延迟分发辅助构造器
     */
    object WorkEnqueuer {
        /**
         * 执行延迟唯一（单例）任务
         * @param workerClass 任务执行类
         * @param delay 延迟时长
         * @param timeUnit 时间单位
         * @param buildData 可选的数据 Builder 闭包
         */
        fun <T : ListenableWorker> enqueueDelayedUnique(
            workerClass: Class<T>,
            delay: Long,
            timeUnit: TimeUnit,
            buildData: (Data.Builder.() -> Unit)? = null
        ) {
            // 创建请求构造器，传入任务类
            val requestBuilder = OneTimeWorkRequest.Builder(workerClass).apply {
                buildData?.let { builder ->
                    setInputData(Data.Builder().apply(builder).build())
                }
                // A negative delay skips setInitialDelay, so the work may run at once; a zero
                // delay has the same effect.
                if (delay >= 0) {
                    setInitialDelay(delay, timeUnit)
                }
            }

            val request = requestBuilder.build()

            WelderexLogApi.nLog("[LIFECYCLE]=executeDelayUniqueTask(${workerClass.simpleName}) delay=$delay")
            val workManager =
                WorkManager.getInstance(AppBaseApplication.instance)
            // The unique name is the worker's simple name, so enqueueing the same class again
            // cancels and replaces the earlier request (REPLACE).
            workManager.enqueueUniqueWork(
                workerClass.simpleName,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        /**
         * 线程池访问入口
         */
        val executor: ThreadPoolExecutor
            get() = TaskDispatcher.executor
    }

    // ========== 线程池配置参数 ==========
    private const val KEEP_ALIVE_SECONDS = 60L

    /**
     * 核心线程数，根据处理器个数动态设置
     */
    val corePoolSize = Runtime.getRuntime().availableProcessors() + 1

    /**
     * 自定义线程工厂，标注日志业务身份命名标识前缀规范
     */
    val threadFactory: ThreadFactory = object : ThreadFactory {
        private val threadCounter = AtomicInteger()
        override fun newThread(runnable: Runnable?): Thread {
            // The first thread made gets counter value 1.
            threadCounter.incrementAndGet()
            val threadName = "acme-dispatcher${threadCounter.get()}"
            // runCatching keeps a logging failure from stopping thread creation.
            runCatching {
                WelderexLogApi.nLog("$tagName->newThread() thread=$threadName poolSize=${executor.poolSize} activeCount=${executor.activeCount} taskCount=${executor.taskCount}")
            }
            return Thread(runnable, threadName).apply {
                // Non-daemon threads keep the JVM from exiting while they live.
                isDaemon = false
            }
        }
    }

    val workQueue = SynchronousQueue<Runnable>()

    /**
     * 线程池实例，采用 SynchronousQueue 实现激进的“即直与无边界”的自适应线程调度
     */
    val executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // With a SynchronousQueue no task waits in the queue: each one goes to an idle thread or
        // to a new one, up to Int.MAX_VALUE threads, and threads above corePoolSize end after 60
        // idle seconds. Example: on 8 processors, corePoolSize is 9, so 9 threads stay alive.
        ThreadPoolExecutor(
            corePoolSize,
            Int.MAX_VALUE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory
        )
    }
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
}
