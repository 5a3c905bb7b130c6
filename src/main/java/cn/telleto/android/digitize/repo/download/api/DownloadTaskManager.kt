// The app's offline-package download manager (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.download.api

import cn.telleto.android.digitize.pojo.OffLineCiku
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DownloadTask
import welderex.hub.DownloadStartThread

/** Holds one DownloadTask per package name and starts it on its own thread. */
class DownloadTaskManager {
    val taskMap = HashMap<String, DownloadTask>()

    /** Package names in the order they were added. */
    val downLoadQueue = ArrayList<String>()

    /**
     * Registers a task for [info]. A game package replaces an earlier task of the same name (it is
     * fetched again on each request); any other package keeps the task already registered.
     */
    @Synchronized
    fun addTask(info: OffLineCiku, isGame: Boolean) {
        val name = info.package_name ?: return
        val old = taskMap[name]
        if (old != null && !isGame) return
        old?.stopDownload()
        taskMap[name] = DownloadTask().also { it.offlineInfo = info }
        downLoadQueue.remove(name)
        downLoadQueue.add(name)
    }

    /** Starts the registered task of [info] on a new thread. */
    @Synchronized
    fun start(info: OffLineCiku) {
        val task = taskMap[info.package_name ?: return]
        if (task == null) {
            WelderexLogApi.error(TAG, "start() no task for ${info.package_name}")
            return
        }
        DownloadStartThread(task).start()
    }

    companion object {
        private const val TAG = "DownloadTaskManager"

        @get:JvmName("instanceValue")
        private val instance by lazy { DownloadTaskManager() }

        @JvmStatic
        fun getInstance(): DownloadTaskManager = instance
    }
}
