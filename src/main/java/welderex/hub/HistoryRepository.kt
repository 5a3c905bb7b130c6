/*
 * Reads and writes the look-up history table and decides whether a word counts as present in a
 * dictionary. hasWordInDict checks a bundled dictionary pack, then an exclusion list, then free
 * word sets for one app type. getHistoryDtype and saveState read and update one user's row.
 * migrateGuestHistory moves guest rows, stored under uid "0", to a signed-in uid. Database errors
 * are logged and swallowed, so callers see null or no change.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi
import cn.telleto.android.digitize.repo.database.impl.HistoryDatabaseRepo
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

object HistoryRepository {

    @JvmStatic
    fun hasWordInDict(uwid: String, dict: String?): Boolean {
        // 查大小垒大成词典包
        if (WelderexAppEnvApi.getAtypeId() == 8027) {
            // The pack file is searched only for dict "8221" on app type 8027. A non-empty lookup
            // result returns true at once.
            if (dict == "8221") {
                WelderexAppLexiconApi.getADict("wys_lwddgjyycd_${dict}.dict")?.findByUwid(uwid)?.let {
                    if (it.isNotEmpty()) return true
                }
            }
        }

        // A null or empty dict falls back to the app's gtype id as a string.
        val dtype = if (dict.isNullOrEmpty()) WelderexAppEnvApi.getGtypeId().toString() else dict

        // A uwid that is excluded for this dtype counts as present.
        if (WordDbUtil.isExcludedUwid(uwid, dtype)) return true
        if (WelderexAppEnvApi.getAtypeId() == 8027) {
            if (DictWordDatabaseApi.freeUwidsLazy.value.contains(uwid)) return true
            if (DictResourceLoader.instance.uwids.contains(uwid)) return true
        }

        return false
    }

    /**
     * 获取历史记录的dtype版本
     */
    fun getHistoryDtype(uid: String, uwid: String): String? {
        var dtype: String? = null
        var cursor: Cursor? = null
        try {
            // Reads open the database with false, and the writes below use true. A null database
            // leaves the cursor null, so the result stays null.
            cursor = DbApiHolder.getDatabase(BaseApplication.appLogger, false)?.rawQuery("select dtype from table_history where uid=? and uwid=?;", arrayOf(uid, uwid))
            // Only the first matching row's dtype is returned.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                dtype = cursor.getString(0)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        } finally {
            // Runs on success and on exception alike, so the cursor never outlives the call.
            WelderexAppDBApi.closeCursor(cursor)
        }
        return dtype
    }

    /**
     * Sets the look-up history state of [uwid] for the current user, with the dictionary [dtype] it
     * was read in (state 1 new, 2 changed, 3 deleted, as the history sync reads it). A state that is
     * not a number leaves the row unchanged.
     */
    @JvmStatic
    fun saveState(uwid: String, state: String, dtype: String) {
        val stateValue = state.toIntOrNull() ?: return
        try {
            // modify_time takes the current ts. The update changes only an existing row of the
            // current login uid, so a missing row is not created.
            DbApiHolder.getDatabase(BaseApplication.appLogger, true)?.execSQL(
                "update table_history set dtype=?, modify_time=?, state=? where uid=? and uwid=?;",
                arrayOf<Any?>(dtype, WelderexAppEnvApi.getTs(), stateValue,
                    WelderexAppAccountApi.getCurrentLoginUserUid(), uwid))
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        }
    }

    @JvmStatic
    fun logTag(): String = HistoryDatabaseRepo.TAG

    /** The history store's name, which its readers log under ([logTag]). */
    fun getHistoryDbName(): String = logTag()

    /**
     * 用户由游客模式切换为正式用户时调用
     * 更新游客身份的搜索历史记录，纠正正式用户的搜索历史记录
     */
    @Synchronized
    fun migrateGuestHistory(posUid: String) {
        // Being @Synchronized keeps two migrations on this object from interleaving their copy and
        // delete steps.
        var cursor: Cursor? = null
        var guestCursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = DbApiHolder.getDatabase(BaseApplication.appLogger, true)
            // Guest rows are read before the transaction begins, and the copies and the delete all
            // run inside it.
            cursor = db?.rawQuery("select * from table_history where uid=?;", arrayOf("0"))
            db?.beginTransaction()
            // With no guest rows, nothing is copied or deleted, and the transaction is only marked
            // successful.
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val uwid = cursor.getString(cursor.getColumnIndex("uwid"))
                    val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                    val gtype = cursor.getString(cursor.getColumnIndex("gtype"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                    val state = cursor.getInt(cursor.getColumnIndex("state"))
                    // A guest row is copied only when the signed-in user has no row for that uwid,
                    // so the user's own entry wins on a clash.
                    guestCursor = db?.rawQuery("select * from table_history where uid=? and uwid=?;", arrayOf(posUid, uwid!!))
                    //表中不存在，直接替换为正式用户id
                    if (!WelderexAppDBApi.isCursorNotEmpty(guestCursor)) {
                        db?.execSQL("replace into table_history(uid,uwid,dtype,gtype,modify_time,state) values (?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                posUid,
                                uwid,
                                dtype,
                                gtype,
                                modifyTime,
                                state
                            ))
                    }
                    // Each per-row cursor is closed before the next pass opens a new one.
                    WelderexAppDBApi.closeCursor(guestCursor)
                    cursor.moveToNext()
                }
                // 删除游客身份的历史记录
                db?.execSQL("delete from table_history where uid=?;", arrayOf("0"))
            }
            // Reached only if no step threw. The transaction is then closed by commitTransaction
            // in finally, even after an exception.
            db?.setTransactionSuccessful()
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
            WelderexAppDBApi.commitTransaction(db)
        }
    }
}
