/*
 * Reads download rows from a DownloadManager query cursor and reports a 0–100 progress for each
 * row through the callback. Successful rows count as 100. Failed rows count as 0 and are removed
 * from the helper's task list. Other rows are computed from their byte counts. With a target URI,
 * only the first matching row is reported; without one, every row is reported.
 */
package welderex.hub

import android.app.DownloadManager
import android.database.Cursor
import android.provider.BaseColumns
import com.welderex.log.api.WelderexLogApi

class DownloadProgressReader(
    private val targetUri: String?,
    private val callback: (String, Int) -> Unit
) : (Cursor) -> Unit {
    /**
     * Any exception, such as a missing column, is logged and ends the scan; rows after it are not
     * reported.
     */
    override fun invoke(cursor: Cursor) {
        try {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                var progress: Int
                val downloadUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                when (val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_SUCCESSFUL -> progress = 100
                    DownloadManager.STATUS_FAILED -> {
                        val id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
                        WelderexLogApi.eLog(DownloadHelper.DownloadTasks.getTag() + "->registerDownloadProgressUpdate() download failed remove task id=$id")
                        // The failed task is dropped from DownloadHelper's tracking, so it is not
                        // followed again.
                        DownloadHelper.DownloadTasks.removeDownloadTask(id)
                        progress = 0
                    }
                    else -> {
                        val totalSize =
                            cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val currentSize =
                            cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // The multiply is done before the divide, in Long, to keep precision. For
                        // example, 512 of 2048 bytes gives 51200/2048 = 25. An unknown total (0 or
                        // -1) gives 0.
                        progress = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 0
                    }
                }
                WelderexLogApi.debug(
                    DownloadHelper.DownloadTasks.getTag(),
                    "getDownloadProgress() downloadUri=$downloadUri downloadProgress=$progress"
                )

                // 单个任务进度
                if (!targetUri.isNullOrEmpty()) {
                    if (targetUri == downloadUri) {
                        callback(downloadUri, progress)
                        // The scan stops at the first match, so later rows with the same URI are
                        // never reported.
                        break
                    }
                } else {
                    callback(downloadUri, progress)
                }
                cursor.moveToNext()
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DownloadHelper.DownloadTasks.getTag(), e)
        }
    }
}
