/*
 * Suspend job that deletes the logged-in user's listen history for the view model's source and
 * clears the history entry on every question of the current read task. It then posts unfinished
 * state and a finish event with false.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import org.sqlite.database.sqlite.SQLiteDatabase

class ClearListenHistoryJob(private val viewModel: ReadViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sourceStr = viewModel.source
        // With no source the delete is skipped, but the in-memory reset below still runs.
        if (sourceStr != null) {
            val uid = WelderexAppAccountApi.currentLoginUserUid
            // Database access is serialized with other holders of the ListenHistorySync lock, and
            // a failed delete is only logged.
            synchronized(ListenHistorySync) {
                try {
                    BaseApplication.application
                    val db: SQLiteDatabase? = DatabaseHolder.getDatabase(true)
                    db?.execSQL(
                        "DELETE FROM table_listen_history where uid=? and source=?;",
                        arrayOf(uid, sourceStr)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(ListenHistorySync.TAG, e)
                }
            }
        }
        val data = viewModel.readTask.value
        if (data != null) {
            val it = data.question
            if (it != null) {
                for (item in it) {
                    item.historyEntity = null
                }
            }
        }
        viewModel.isFinished.postValue(false)
        if (data != null) {
            // Posting the same task object again notifies observers of the cleared history
            // entries.
            viewModel.readTask.postValue(data)
        }
        viewModel.finishEvent.postValue(Event(false))
    }
}
