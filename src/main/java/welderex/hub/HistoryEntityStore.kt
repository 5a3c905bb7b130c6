/*
 * Looks up one saved listening answer of the logged-in user and turns its row into a
 * ReadHistoryEntity. The query, the reading of the first row and the closing of the cursor all
 * happen within this one call.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

/** Reads the saved listening result of one question from table_listen_history. */
object HistoryEntityStore {
    /** The first row saved for this user, source, task and question; null when none or on error. */
    @JvmStatic
    fun getHistoryEntity(taskIndex: Int, index: Int, source: String): ReadHistoryEntity? {
        val uid = WelderexAppAccountApi.currentLoginUserUid
        var cursor: Cursor? = null
        return try {
            val db = DatabaseHolder.instance.getDb(false)
            // The task index and question index are bound as strings into the type and progress
            // columns, since rawQuery takes only string arguments; when getDb gives null, no query
            // runs and cursor stays null.
            cursor = db?.rawQuery(
                "select * from table_listen_history where uid=? and source=? and type=? and progress=?;",
                arrayOf(uid, source, taskIndex.toString(), index.toString())
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                // Every column is copied into the entity here, before finally closes the cursor;
                // source is taken from the argument, not from the row.
                ReadHistoryEntity().apply {
                    this.source = source
                    this.taskIndex = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
                    modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"))
                    result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                    userInput = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                }
            } else {
                null
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(ListenHistorySync.TAG, e)
            null
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
    }
}
