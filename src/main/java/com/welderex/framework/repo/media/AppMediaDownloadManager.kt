// The framework's lesson-media download repository: one Aliyun downloader per media id, the listeners told of their progress, and the saved files.
package com.welderex.framework.repo.media

import android.content.Context
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.bean.ErrorInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class AppMediaDownloadManager(val context: Context) {

    /** Told of every media's download events; each listener checks the media id itself. */
    interface DownloadListener {
        fun onDownloadStart(mediaId: String?)

        fun onDownloadProgress(downloadProgress: Int, mediaId: String?)

        fun onDownloadStop(mediaId: String?)

        fun onDownloadComplete(mediaId: String?)

        fun onDownloadError(mediaId: String?, code: ErrorInfo)
    }

    val logTag: String by lazy { AppMediaDownloadManagerTag(this).invoke() }

    /** Where the downloader saves; the saved files' names start with the media id. */
    val saveDir: String? by lazy { AppMediaDownloadManagerDownloadDir.invoke() }

    val listeners: CopyOnWriteArrayList<DownloadListener> by lazy { AppMediaDownloadManagerMediaDownloadListeners.invoke() }

    /** The running downloaders by media id. */
    val downloads: MutableMap<String, AliMediaDownloader?> by lazy { AppMediaDownloadManagerDownloadQueue.invoke() }

    fun tag(): String = logTag

    fun downloaders(): MutableMap<String, AliMediaDownloader?> = downloads

    /** The saved file of [mediaId], or null when none was saved. */
    private fun savedFile(mediaId: String?): File? {
        val dir = saveDir
        if (mediaId.isNullOrEmpty() || dir == null) return null
        return File(dir).listFiles()?.firstOrNull { it.isFile && it.name.startsWith(mediaId) && it.length() > 0 }
    }

    /** Whether [mediaId] is saved and not being downloaded any more. */
    fun isDownloaded(mediaId: String?): Boolean =
        savedFile(mediaId) != null && !downloads.containsKey(mediaId)

    /** The path of [mediaId]'s saved file; empty when none was saved. */
    fun localPath(mediaId: String): String = savedFile(mediaId)?.absolutePath ?: ""

    companion object {
        const val STATUS_DOWNLOADING = 1
        const val STATUS_DOWNLOADED = 2

        @JvmField
        @Volatile
        var instance: AppMediaDownloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): AppMediaDownloadManager =
            instance ?: synchronized(AppMediaDownloadManager::class.java) {
                instance ?: AppMediaDownloadManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
