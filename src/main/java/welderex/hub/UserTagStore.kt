/*
 * Stores per-user tag rows in table_user_tag of the app database: saveUserTag writes one row,
 * getUserTags reads the current login user's rows of one type into UserTagInfo objects, and
 * deleteUserTags removes one tag or a whole type. Every query runs while holding the lock on the
 * UserTagDao companion, so these three methods never run their database work at the same time.
 * Failures are logged under UserTagDao.tag and never thrown to the caller. Reads and deletes use
 * the uid of the logged-in user, but saves use the uid the caller passes in.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.UserTagInfo
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

/** Reads and writes the user's tags (table_user_tag: uid, type, tag, content; one row per uid/type/tag). */
object UserTagStore {
    /** Saves [content] as tag [tag] of [type] for user [uid], replacing any row already there. */
    @JvmStatic
    fun saveUserTag(type: Int, tag: Int, uid: String, content: String?) {
        synchronized(UserTagDao) {
            try {
                // When getDatabase returns null, the safe call skips the insert and nothing is
                // written, with nothing logged.
                AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)?.execSQL(
                    "INSERT OR REPLACE INTO table_user_tag(uid,type,tag,content) VALUES (?,?,?,?);",
                    arrayOf<Any?>(uid, type, tag, content)
                )
            } catch (e: Exception) {
                // The caller gets no sign that the write failed; only the log shows it.
                WelderexLogApi.exception(UserTagDao.tag, e)
            }
        }
    }

    /** The current user's tags of [type] (tag and content of each row). */
    @JvmStatic
    fun getUserTags(type: Int): ArrayList<UserTagInfo<Any>> {
        // The uid is read before taking the lock, so a query run after a login change uses the uid
        // seen at the start of the call.
        val uid: String = WelderexAppAccountApi.getCurrentLoginUserUid()
        val tagList = ArrayList<UserTagInfo<Any>>()
        synchronized(UserTagDao) {
            var cursor: Cursor? = null
            try {
                // The type is bound as text because rawQuery takes only string arguments.
                cursor = AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)?.rawQuery(
                    "select * from table_user_tag where uid=? and type=?",
                    arrayOf(uid, type.toString())
                )
                // The rows are walked only when the cursor check passes; otherwise the list stays
                // empty.
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val tagInfo = UserTagInfo<Any>()
                        // Columns are found by name, since "select *" fixes no column order.
                        tagInfo.setTag(cursor.getString(cursor.getColumnIndex("tag")))
                        tagInfo.setContent(cursor.getString(cursor.getColumnIndex("content")))
                        tagList.add(tagInfo)
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(UserTagDao.tag, e)
            } finally {
                // Runs after success and after a caught exception alike; the cursor is still null
                // if the query itself failed.
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        // Empty when there are no rows or the query failed; holds only the rows read so far if
        // reading fails partway.
        return tagList
    }

    /** Deletes the current user's tag [tag] of [type], or all tags of [type] when [tag] is -1. */
    @JvmStatic
    fun deleteUserTags(type: Int, tag: Int) {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        synchronized(UserTagDao) {
            try {
                val db = AppDBHelper.getInstance(BaseApplication.instance).getDatabase(true)
                // A tag of -1 selects every tag: for example, deleteUserTags(2, -1) removes all
                // type-2 rows of the current user.
                if (tag != -1) {
                    db?.execSQL("DELETE FROM table_user_tag WHERE uid=? and type=? and tag=?;", arrayOf<Any>(uid, type, tag))
                } else {
                    db?.execSQL("DELETE FROM table_user_tag WHERE uid=? and type=?;", arrayOf<Any>(uid, type))
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(UserTagDao.tag, e)
            }
        }
    }
}
