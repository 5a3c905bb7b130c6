/*
 * Stores per-user course product sync records in table_user_course_product_info and converts them
 * to and from a JSON map exchanged during sync. buildSyncState reads a user's rows whose state is
 * not 0 into teachingmaterial_<dtype> keys, plus a _ver key taken from SyncVersionRepo.
 * applySyncState applies a response with the same key forms inside one transaction. It then
 * deletes rows in state 3 and resets every other row to state 0. Both methods call ensureTable
 * first and lock on this instance.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.CourseStudyBookDaoHolder
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 用户课程产品信息同步数据管理
 *
 */
class CourseProductSyncStore {

    companion object{

        /**
         * Used as the log tag for exceptions caught in this class.
         */
        fun getDatabaseName(): String {
            return  CourseStudyBookDaoHolder.tag.value
        }

    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the table exists, and the
     * check inside the lock stops two threads from both creating it. A null db leaves the flag
     * false, so the next call tries again. The primary key (uid, dtype) allows one row per pair,
     * and a replace on that pair overwrites it.
     */
    fun ensureTable(db : SQLiteDatabase?){
        if (CourseStudyBookDaoHolder.initialized){
            return
        }
        synchronized(this@CourseProductSyncStore){
            if (CourseStudyBookDaoHolder.initialized){
                return
            }
            if (db != null) {
                // create table
                val sql_sync = "CREATE TABLE IF NOT EXISTS table_user_course_product_info(uid integer,dtype integer,version TEXT,modify_time long,state integer,PRIMARY KEY (uid,dtype) );"
                db.execSQL(sql_sync)
                CourseStudyBookDaoHolder.initialized = true
            }
        }
    }



    /**
     * Locks the same monitor as the synchronized(this) blocks, so building and applying state
     * never interleave on one instance.
     */
    @Synchronized
    fun buildSyncState(uid: Int, data_center_book_read_process_sync_version_data_tag: String): JSONObject {
        val headers = JSONObject()
        var cursor: Cursor? = null
        try {
            AppContextProvider.ensureContext()
            val mDatabase = DatabaseHelper.getDatabase(false)
            ensureTable(mDatabase)
            if(mDatabase != null){
                // Rows in state 0, which is what applySyncState leaves behind, are not sent.
                cursor = mDatabase!!.rawQuery("select * from table_user_course_product_info where uid=? and state!=?;", arrayOf(uid.toString(), "0"))
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {

                    val dtype = cursor.getInt(cursor.getColumnIndex("dtype"))
                    val state = cursor.getInt(cursor.getColumnIndex("state"))
                    val modify_time = cursor.getInt(cursor.getColumnIndex("modify_time")).toLong()
                    // For example, modify_time 1700 gives "1700|" in state 3 and "1700|1" in any
                    // other state.
                    if (state == 3) {
                        headers.put("teachingmaterial_$dtype", "" + modify_time + "|")
                    } else {
                        headers.put("teachingmaterial_$dtype", "" + modify_time + "|1")
                    }
                    cursor.moveToNext()
                }
            }
            val versionInfo = SyncVersionRepo.getSyncVersion(data_center_book_read_process_sync_version_data_tag, uid.toString())
            var version: String? = versionInfo.version
            // A version "42" becomes "<ts>|42", while "5|42" is kept as it is. A null version
            // becomes "<ts>|null".
            if (!version.toString().contains("|")) {
                version = "" + WelderexAppEnvApi.ts + "|" + version
            }
            headers.put("_ver", version)
        } catch (e: Exception) {
            WelderexLogApi.exception(getDatabaseName(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return headers
    }

    fun applySyncState(uid: String, data_center_book_read_process_sync_version_data_tag: String, response: JSONObject) {
        synchronized(this@CourseProductSyncStore){
            var mDatabase : SQLiteDatabase? = null
            try {
                AppContextProvider.ensureContext()
                mDatabase = DatabaseHelper.getDatabase(true)
                ensureTable(mDatabase)

                // When mDatabase is null, every database call below is skipped, but the response
                // is still parsed.
                mDatabase?.beginTransaction()
                val keys_iter = response.keys()
                while (keys_iter.hasNext()) {
                    val key = keys_iter.next()
                    val value = response.getString(key)
                    // Entries with an empty key or an empty value are skipped.
                    if (key.isEmpty() || value.isEmpty()) {
                        continue
                    }
                    if (key == "_ver") {
                        val versionInfo = SyncVersion()
                        // Keeps the text after the first "|", so "123|45" gives "45". A value with
                        // no "|" is kept whole, because indexOf returns -1.
                        versionInfo.version = value.substring(value.indexOf("|") + 1)
                        versionInfo.serverTag = data_center_book_read_process_sync_version_data_tag
                        versionInfo.modify_date = WelderexAppEnvApi.ts
                        versionInfo.uid = uid
                        mDatabase?.execSQL("replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);", arrayOf<Any>(versionInfo.serverTag, versionInfo.version, versionInfo.uid, versionInfo.modify_date))
                    } else if (key.startsWith("teachingmaterial_")) {
                        // "teachingmaterial_7" splits into ["teachingmaterial", "7"], giving dtype
                        // "7". Any further underscore parts are ignored.
                        val info = key.split("_")
                        if (info.size < 2) {
                            continue
                        }
                        val dtype = info[1]
                        // A value that contains "|" removes the row for this uid and dtype.
                        if (value.contains("|")) {
                            mDatabase?.execSQL("delete from table_user_course_product_info where uid=? and dtype=?;", arrayOf<Any>(uid,dtype))
                        } else {
                            // Otherwise a row is inserted only when none exists yet, and an
                            // existing row is left unchanged.
                            val cursor = mDatabase?.rawQuery("select * from table_user_course_product_info where uid=? and dtype=?;", arrayOf(uid, dtype))
                            try {
                                if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    // The value has no "|" here, so first is the whole value. For
                                    // example, "1700" is stored with modify_time 1700, an empty
                                    // version and state 1.
                                    val first = value.substringBefore("|")
                                    val time = first.toLong()
                                    mDatabase?.execSQL("replace into table_user_course_product_info(uid,dtype,version,modify_time,state) values (?,?,?,?,?);", arrayOf<Any>(uid, dtype, "",time, 1))
                                }
                            } finally {
                                WelderexAppDBApi.closeCursor(cursor)
                            }
                        }
                    }
                }
                // These two statements run after every key has been applied. Together they clear
                // rows in state 3 and set all remaining rows for the user to state 0, including
                // rows inserted above with state 1.
                mDatabase?.execSQL("delete from table_user_course_product_info where uid=? and state=?;", arrayOf<Any>(uid, 3))
                mDatabase?.execSQL("update table_user_course_product_info set state=? where uid=? and state!=?;", arrayOf<Any>(0, uid, 0))
                // This is reached only if every step above finished without an exception.
                mDatabase?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(getDatabaseName(), e)
            } finally {
                WelderexAppDBApi.commitTransaction(mDatabase)
            }
        }
    }


}
