/*
 * Syncs one user's table_listen_history rows with a server as a flat JSON object. buildSyncPayload
 * turns each row into one key/value pair plus a "_ver" entry. applyPayload writes a received
 * object back into the table in one transaction and hands "_ver" to the given writer.
 * migrateGuestHistory moves rows of uid "0" onto a real user. Rows in state 3 are sent as
 * deletions and purged after an apply, which also resets every other nonzero state to 0.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.network.SyncVersionLocalWriter
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

class ListenHistorySync {

    companion object {

        internal val TAG by lazy { ListenHistorySync::class.java.simpleName }

        /**
         * Builds the sync payload from the user's listen history records.
         */
        fun buildSyncPayload(uid: String, platform: String): JSONObject {
            val obj = JSONObject()
            var c: Cursor? = null
            try {
                // With a null read-only database c stays null, the loop is skipped and only "_ver"
                // is written.
                BaseApplication.getInstance().getDatabase2(false)?.also {db ->
                    c = db.rawQuery("select * from table_listen_history where uid=?;", arrayOf(uid))
                }
                if (WelderexAppDBApi.isCursorNotEmpty(c)) {
                    c?.moveToFirst()
                    while (c?.isAfterLast == false) {
                        val progress = c?.getInt(c?.getColumnIndexOrThrow("progress")!!)
                        val result = c?.getString(c?.getColumnIndexOrThrow("result")!!)
                        val source = c?.getString(c?.getColumnIndexOrThrow("source")!!)
                        val input = c?.getString(c?.getColumnIndexOrThrow("input")!!) ?: "0"
                        val type = c?.getInt(c?.getColumnIndexOrThrow("type")!!)
                        val modifyTime = c?.getLong(c?.getColumnIndexOrThrow("modify_time")!!)
                        val state = c?.getInt(c?.getColumnIndexOrThrow("state")!!)
                        // State 3 rows send only "time|", which applyPayload treats as a deletion;
                        // e.g. time 50, result "ok", progress 2, input "0", type 1 gives
                        // "50|ok_2_0_1".
                        val value = if (state == 3) "${modifyTime}|" else "${modifyTime}|${result}_${progress}_${input}_${type}"
                        // Underscores in source become "#" so that splitting the key on "_" keeps
                        // it whole: source "a_b", type 1, progress 2 gives "listenrecord_a#b_1_2".
                        obj.put("listenrecord_${source?.replace("_", "#")}_${type}_${progress}", value)
                        c?.moveToNext()
                    }
                }
                val ts = WelderexAppEnvApi.getTs()
                val vercheck = SyncVersionStore.getVersion(uid, platform)
                // A bare version gets the ts in front, e.g. ts "900" and version "7" give "900|7";
                // an empty or already "|"-joined one is put unchanged.
                obj.put("_ver", if (!vercheck.isNullOrEmpty() && !vercheck.contains("|")) "$ts|$vercheck" else vercheck)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(c)
            }
            return obj
        }

        /**
         * Applies the listen history records received from the server.
         */
        fun applyPayload(uid: String, result: JSONObject, versionWriter: SyncVersionLocalWriter) {
            var db: SQLiteDatabase? = null
            try {
                db = BaseApplication.getInstance().getDatabase2(true)
                db?.beginTransaction()
                val keys = result.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = result.getString(key)
                    if (key.isEmpty() || value.isNullOrEmpty()) {
                        continue
                    }
                    if ("_ver" == key) {
                        versionWriter(value)
                        continue
                    }
                    if (key.startsWith("listenrecord_")) {
                        val infos = key.split("_")
                        if (infos.size < 4) continue
                        // The "#" put in by buildSyncPayload turns back into "_".
                        val source = infos[1].replace("#", "_")
                        val type = infos[2]
                        val progress = infos[3]
                        // A value ending with "|" marks a deleted record
                        if (value.endsWith("|")) {
                            db?.execSQL("delete from table_listen_history where uid=? and source=? and type=? and progress=?;", arrayOf(uid, source, type, progress))
                            continue
                        }
                        val c = db?.rawQuery("select * from table_listen_history where uid=? and source=? and type=? and progress=?;", arrayOf(uid, source, type, progress))
                        // A server record is written only when no row with the same uid, source,
                        // type and progress exists, so an existing local row is kept.
                        if (!WelderexAppDBApi.isCursorNotEmpty(c)) {
                            c?.moveToFirst()
                            // The text before the first "|" is the time, and the rest must split
                            // into exactly four "_" fields, so a field holding "_" skips the
                            // record. A non-numeric time throws NumberFormatException, which the
                            // JSONException catch does not take.
                            val modifyTime = value.substring(0, value.indexOf("|")).toLong()
                            val values = value.substring(value.indexOf("|") + 1).split("_")
                            if (values.isNotEmpty() && values.size == 4) {
                                val rusult = values[0]
                                val input = values[1]
                                val type = values[2]
                                val progress = values[3]
                                db?.execSQL("replace into table_listen_history(uid,source,progress,result,input,type,state,modify_time) VALUES(?,?,?,?,?,?,?,?);", arrayOf<Any>(uid, source, input, rusult, type, progress, 1, modifyTime))
                            }
                        }
                        WelderexAppDBApi.closeCursor(c)
                    }
                }
                // Runs after every key is applied: it purges rows in state 3 and then sets all
                // other nonzero states to 0.
                db?.execSQL("delete from table_listen_history where uid=? and state=?;", arrayOf<Any>(uid, 3))
                db?.execSQL("update table_listen_history set state=? where uid=? and state!=?;", arrayOf<Any>(0, uid, 0))
                // Reached only when nothing threw; commitTransaction in finally runs either way.
                db?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }

        /**
         * Moves the guest (uid "0") listen history to the given user.
         */
        @Synchronized
        fun migrateGuestHistory(uid: String) {
            var mysql: Cursor? = null
            var db: SQLiteDatabase? = null
            try {
                // @Synchronized on the companion lets only one migration run at a time.
                db = BaseApplication.getInstance().getDatabase2(true)
                mysql = db?.rawQuery("select * from table_listen_history where uid=? order by modify_time;", arrayOf("0"))
                // Copied rows take consecutive times in modify_time order: with ts 1000 and three
                // copied rows they get 1000, 1001 and 1002, and skipped rows take none.
                var modifyTime = WelderexAppEnvApi.getTs().toLong()
                db?.beginTransaction()
                if (WelderexAppDBApi.isCursorNotEmpty(mysql) && mysql!!.moveToFirst()) {
                    while (!mysql.isAfterLast) {
                        val progress = mysql.getInt(mysql.getColumnIndexOrThrow("progress"))
                        val result = mysql.getString(mysql.getColumnIndexOrThrow("result"))
                        val source = mysql.getString(mysql.getColumnIndexOrThrow("source"))
                        val input = mysql.getString(mysql.getColumnIndexOrThrow("input")) ?: "0"
                        val type = mysql.getInt(mysql.getColumnIndexOrThrow("type"))
                        val state = mysql.getInt(mysql.getColumnIndexOrThrow("state"))
                        val c = db?.rawQuery("select * from table_listen_history where uid=? and source=?;", arrayOf(uid, source))
                        // A guest row that is not marked deleted is copied only when the user has
                        // no row for the same source.
                        if (state != 3 && !WelderexAppDBApi.isCursorNotEmpty(c)) {
                            db?.execSQL("replace into table_listen_history(uid,source,progress,result,input,type,state,modify_time) VALUES(?,?,?,?,?,?,?,?);", arrayOf(uid, source, progress, result, input, type, 1, modifyTime))
                            modifyTime++
                        }
                        WelderexAppDBApi.closeCursor(c)
                        mysql.moveToNext()
                    }
                    // Runs only when guest rows exist, and it removes all of them, copied or not,
                    // in the same transaction.
                    db?.execSQL("delete from table_listen_history where uid=?;", arrayOf("0"))
                }
                db?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.closeCursor(mysql)
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }
}
