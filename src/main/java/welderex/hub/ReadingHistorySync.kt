package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

/** The user's reading-training answers in table_reading_history (state 3 marks a deleted row). */
object ReadingHistorySync {
    /** Log tag of the reading history table. */
    @JvmField
    val ReadingHistoryDb: Lazy<String> = lazy { "ReadingHistoryDb" }

    /**
     * The rows of [uid], of one [source] or of all sources when null, newest first; deleted rows
     * are left out. Empty when the query fails.
     */
    @JvmStatic
    fun getHistoryEntities(uid: String, source: String?): List<ReadHistoryEntity> {
        val list = ArrayList<ReadHistoryEntity>()
        var cursor: Cursor? = null
        try {
            val db = DatabaseHolder.instance.getDb(false)
            cursor = if (source == null) {
                db?.rawQuery(
                    "select * from table_reading_history where uid=? and state!=? order by modify_time desc;",
                    arrayOf(uid, "3")
                )
            } else {
                db?.rawQuery(
                    "select * from table_reading_history where uid=? and source=? and state!=? order by modify_time desc;",
                    arrayOf(uid, source, "3")
                )
            }
            while (cursor != null && cursor.moveToNext()) {
                list.add(ReadHistoryEntity().apply {
                    this.source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                    taskIndex = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
                    modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"))
                    result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                    userInput = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                })
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(ReadingHistoryDb.value, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return list
    }
}
