/*
 * Timer task that, on each run, queries every download in the system DownloadManager and passes
 * the cursor, along with this task's tag and a DownloadCallback wrapping both functions, to
 * DbUtils.readCursor.
 */
package welderex.hub

import android.app.DownloadManager
import android.database.Cursor
import java.util.TimerTask

class DownloadQueryTask(val taskTag: String, val callback: (Long, Long) -> Unit, val uploader:(Map<String, String>)->Unit): TimerTask() {
    override fun run() {
        val downloadCallback = DownloadCallback(callback, uploader)
        val cursor: Cursor? = DownloadHelper.getDownloadManager()?.query(DownloadManager.Query())
        DbUtils.readCursor(cursor, DownloadProgressReader(taskTag, downloadCallback))
    }
}
