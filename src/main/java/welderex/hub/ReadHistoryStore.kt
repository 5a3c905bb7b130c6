// The app's writer of listening/reading answers: the members its callers use.
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

/** Saves answer records into table_listen_history. */
object ReadHistoryStore {
    @JvmStatic
    fun save(entity: ReadHistoryEntity) = saveReadHistory(entity)

    /**
     * Keeps one history row per uid, source, task index (stored in the type column) and progress.
     * Nothing is written when the source is null. An existing row is updated to state 2; otherwise
     * a row is written with state 1. Errors are only logged.
     */
    @JvmStatic
    fun saveReadHistory(entity: ReadHistoryEntity) {
        val source = entity.source ?: return
        val uid = WelderexAppAccountApi.currentLoginUserUid
        val taskIndex = entity.taskIndex
        val progress = entity.progress
        val result = entity.result ?: ""
        val input = entity.userInput.toString()
        var cursor: Cursor? = null
        try {
            val database = BaseApplication.databaseManager.getDatabase(true) ?: return
            val ts = WelderexAppEnvApi.ts
            cursor = database.rawQuery(
                "select * from table_listen_history where uid=? and source=? and type=? and progress=?;",
                arrayOf(uid, source, taskIndex.toString(), progress.toString())
            )
            val exists = WelderexAppDBApi.isCursorNotEmpty(cursor)
            WelderexAppDBApi.closeCursor(cursor)
            if (exists) {
                database.execSQL(
                    "update table_listen_history SET modify_time=?,state=?,result=?,input=? where uid=? and source=? and type=? and progress=?;",
                    arrayOf<Any?>(ts, 2, result, input, uid, source, taskIndex, progress)
                )
            } else {
                database.execSQL(
                    "replace into table_listen_history(uid,source,progress,result,input,type,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                    arrayOf<Any?>(uid, source, progress, result, input, taskIndex, 1, ts)
                )
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("ReadHistoryStore", e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
    }

    /** The saved record of question [questionIndex] of task [taskIndex] in [source], or null. */
    @JvmStatic
    fun create(taskIndex: Int, questionIndex: Int, source: String): ReadHistoryEntity? =
        HistoryRecords.create(taskIndex, questionIndex, source)

    /** Deletes the current user's answer records of [source] (a book or task id). */
    @JvmStatic
    fun clear(source: String) {
        try {
            BaseApplication.databaseManager.getDatabase(true)?.execSQL(
                "DELETE FROM table_listen_history where uid=? and source=?;",
                arrayOf(WelderexAppAccountApi.currentLoginUserUid, source)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception("ReadHistoryStore", e)
        }
    }
}
