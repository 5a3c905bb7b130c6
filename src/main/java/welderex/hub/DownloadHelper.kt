/*
 * Removes tasks from the system DownloadManager, either by URI, all at once, or by id. The manager
 * and the log tag come from lazy values backed by DownloadManagerProvider and LogTagProvider. Each
 * provider runs on first use, and its result, including a null manager, is then shared by every
 * DownloadTasks call.
 */
package welderex.hub

import android.app.DownloadManager
import com.welderex.log.api.WelderexLogApi
import java.util.Timer

object DownloadHelper {

    var timer: Timer? = null
    var downloadUrl: String? = null

    val tagLazy = lazy(LogTagProvider)
    val managerLazy = lazy(DownloadManagerProvider)

    object DownloadTasks {

        /** The URL whose finished download is being cancelled; its progress updates are dropped meanwhile. */
        @Volatile
        var cachedTag: String? = null

        // Delegates to cancleDownload with the same argument.
        fun cancelDownload(downloadUri: String?) = cancleDownload(downloadUri)

        /**
         * 取消下载并删除对应的下载任务；downloadUri 为空时删除全部任务
         *
         * @param downloadUri 下载地址的 Uri
         */
        fun cancleDownload(downloadUri: String?) {
            val downloadIds = mutableListOf<Long>()
            val query = getDownloadManager()?.query(DownloadManager.Query())
            CursorHelper.consumeAndClose(query) { cursor ->
                try {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                        val uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                        // A non-empty downloadUri collects only the first row whose URI equals it
                        // exactly; null or empty collects every row, e.g. three tasks give three
                        // ids removed in one call.
                        if (!downloadUri.isNullOrEmpty()) {
                            if (downloadUri == uri) {
                                WelderexLogApi.nLog("${getTag()}->cancleDownload() downloadUri=$uri downloadId=$id")
                                downloadIds.add(id)
                                // only the first matching task is removed
                                break
                            }
                        } else {
                            WelderexLogApi.nLog("${getTag()}->cancleDownload() downloadUri=$uri downloadId=$id")
                            downloadIds.add(id)
                        }
                        cursor.moveToNext()
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(getTag(), e)
                }
            }
            // Skipping an empty list avoids calling remove with no ids.
            if (downloadIds.isNotEmpty()) {
                getDownloadManager()?.remove(*downloadIds.toLongArray())
            }
        }

        fun removeDownloadTask(downloadId: Long) {
            WelderexLogApi.nLog("${getTag()}->removeDownloadTask() downloadId=$downloadId")
            // Negative ids are logged but never passed to remove.
            if (downloadId >= 0) {
                getDownloadManager()?.remove(downloadId)
            }
        }

        fun getDownloadManager(): DownloadManager? {
            return managerLazy.value
        }

        fun getTag(): String {
            return tagLazy.value
        }
    }
}
