/*
 * Reads, writes and soft-deletes the current user's listening answers in table_listen_history.
 * Each row is keyed by user, source, task index (type column) and question index (progress
 * column); save writes state 1 and clear writes state 3, which create then skips.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

/**
 * The answers of the listening/reading tasks: rows of table_listen_history of the current user
 * (state 1 = not yet synced, 3 = deleted, 0 = synced).
 */
object HistoryRecords {
    private const val TAG = "HistoryRecords"

    /** The stored answer of question [index] of task [taskIndex] in [source], or null. */
    @JvmStatic
    fun create(taskIndex: Int, index: Int, source: String?): ReadHistoryEntity? {
        // A null source returns null before any database access.
        source ?: return null
        try {
            // state!=3 leaves out rows that clear marked deleted; the cursor is closed by use,
            // also on the early returns.
            DatabaseHelper.getDatabase(false)?.rawQuery(
                "select * from table_listen_history where uid=? and source=? and type=? and progress=? and state!=?;",
                arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), source, taskIndex.toString(), index.toString(), "3")
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                // source, taskIndex and progress are filled from the arguments, which the query
                // matched, so only result, input and modify time come from the row.
                return ReadHistoryEntity().apply {
                    this.source = source
                    this.taskIndex = taskIndex
                    progress = index
                    result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                    userInput = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                    modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"))
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        // Reached when there is no database or an exception was logged.
        return null
    }

    /** Stores [entity] (replacing the earlier answer to the same question). */
    @JvmStatic
    fun save(entity: ReadHistoryEntity?) {
        val source = entity?.source ?: return
        try {
            // The env timestamp string is parsed as a Long, e.g. "1700000000" gives 1700000000;
            // when it does not parse, the current time in seconds is used, e.g. 1700000000123 ms
            // gives 1700000000.
            val modifyTime = WelderexAppEnvApi.ts.toLongOrNull() ?: (System.currentTimeMillis() / 1000)
            entity.modifyTime = modifyTime
            // The row is written with state 1, and the same modify time is also set on the entity.
            DatabaseHelper.getDatabase(true)?.execSQL(
                "replace into table_listen_history(uid,source,progress,result,input,type,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                arrayOf<Any?>(
                    WelderexAppAccountApi.getCurrentLoginUserUid(), source, entity.progress, entity.result,
                    entity.userInput, entity.taskIndex, 1, modifyTime
                )
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /** Marks every answer stored for [source] as deleted. */
    @JvmStatic
    fun clear(source: String?) {
        source ?: return
        try {
            // Rows are kept and only flagged: state becomes 3 and modify_time takes the env
            // timestamp string as it is, unparsed, unlike save.
            DatabaseHelper.getDatabase(true)?.execSQL(
                "update table_listen_history set state=?, modify_time=? where uid=? and source=?;",
                arrayOf<Any?>(3, WelderexAppEnvApi.ts, WelderexAppAccountApi.getCurrentLoginUserUid(), source)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }
}
