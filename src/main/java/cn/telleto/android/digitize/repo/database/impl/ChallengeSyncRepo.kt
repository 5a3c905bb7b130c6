/*
 * Builds and applies sync payloads for one user's PK history rows and mistake (wrong-set) rows.
 * The two getters follow the same steps. First they pass rows whose state is not 0 to a callback
 * that fills a JSONObject. Then a second query, which leaves out state 3, goes to a counting
 * callback. Last, they add a "_ver" entry taken from DbPreferenceStore. The two savers walk a
 * server JSONObject inside one transaction while holding the object's monitor: they store "_ver"
 * back, then delete or replace rows per key, then clean up rows by state. Every method logs and
 * swallows exceptions, so a getter can return a partial or empty JSON.
 */
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.framework.repo.db.impl.DbPreferenceStore
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LogTags
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref

/** Repository for PK history and wrong-set sync. */
object ChallengeSyncRepo {
    /** 闯关历史的同步信息 */
    fun getPkHistoryForSync(uid: String, mid: String): JSONObject {
        var cur: Cursor? = null
        val json = JSONObject()
        try {
            val db = BaseApplication.dbHelper.getDatabase(false)
            // Both queries filter lesson_id by this fixed value, passed to SQL as a string.
            val dtype = 5042
            // Mutable counters handed to the count callback, which can write into them; this
            // method does not read them afterwards.
            val newUp = Ref.IntRef()
            val newIn = Ref.IntRef()
            val newDe = Ref.IntRef()
            val ts = WelderexAppEnvApi.ts
            // Selects rows whose state is not 0. The savers reset every row to 0 after applying a
            // server payload, so these are the rows changed since then.
            cur = db?.rawQuery(
                "select * from table_pk_history_info_new where uid=? and state!=? and lesson_id=?;",
                arrayOf(uid, "0", "$dtype"))
            WelderexAppDBApi.safeQuery(cur, PkHistorySyncCallback(json))

            // The second pass leaves out state 3, the state the savers delete as removed, so only
            // rows that still exist are counted.
            cur = db?.rawQuery(
                "select * from table_pk_history_info_new where uid=? and state!=? and lesson_id=?;",
                arrayOf(uid, "3", "$dtype"))

            WelderexAppDBApi.safeQuery(cur, PkHistorySyncCountCallback(
                newUp,
                newDe,
                newIn,
                json,
                ts
            ))

            // The stored version gets the current ts as a prefix: with "17" stored and ts 1000 the
            // result is "1000|17". An empty value, or one that already contains "|", is sent
            // unchanged, and a null version writes no "_ver" entry.
            val putStr =
                DbPreferenceStore.getVersion(uid, mid)
                    ?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it }
            json.put("_ver", putStr)
        } catch (ex: Exception) {
            WelderexLogApi.exception(LogTags.tag(), ex)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }

        return json
    }

    /** 获取错词集合同步信息 */
    fun getPkWrongSetForSync(uid: String, mid: String, dtype: String): JSONObject {
        val json = JSONObject()
        var cur: Cursor? = null
        try {
            val ts = WelderexAppEnvApi.ts
            // Filled by PkWrongSetCountCallback. Each entry below becomes a key
            // "worngset_count_<key>" (spelled as written) with the value "ts|count", for example
            // "worngset_count_x" with the value "1000|4".
            val counts = HashMap<String, Int>()
            val db = BaseApplication.dbHelper.getDatabase(false)
            cur = db?.rawQuery(
                "select * from table_mistake_history_info where uid=? and state!=? and lesson_id=?;",
                arrayOf(uid, "0", dtype))
            WelderexAppDBApi.safeQuery(cur, PkWrongSetSyncCallback(json))

            cur = db?.rawQuery(
                "select * from table_mistake_history_info where uid=? and state!=? and lesson_id=?;",
                arrayOf(uid, "3", dtype))

            WelderexAppDBApi.safeQuery(cur, PkWrongSetCountCallback(counts))

            for (i in counts.keys) {
                json.put("worngset_count_$i", "$ts|${counts[i]}")
            }
            val putStr =
                DbPreferenceStore.getVersion(uid, mid)
                    ?.let { if (!(it.isEmpty() || it.contains("|"))) "$ts|$it" else it }
            json.put("_ver", putStr)
        } catch (ex: java.lang.Exception) {
            WelderexLogApi.exception(LogTags.tag(), ex)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }

        return json
    }

    /** 保存来自服务端同步的闯关历史记录: paperId & lessonId */
    fun savePkHistoryFromSync(uid: String, mid: String, json: JSONObject) {
        val normalOp = 0
        // Both savers lock the same object, so two server payloads are never applied at the same
        // time.
        synchronized(this) {
            var db: SQLiteDatabase? = null
            try {
                val removeOp = 3
                db = DbApiHolder.getDatabase(true)
                // All per-key writes and the final cleanup share this transaction, and
                // setTransactionSuccessful is reached only if nothing threw.
                db?.beginTransaction()
                for (i in json.keys()) {
                    val key = i
                    var value = json.getString(key)
                    // Keys or values that are empty are skipped. getString turns non-string JSON
                    // values into strings.
                    if (key.isNullOrEmpty() || value.isNullOrEmpty()) continue
                    if (key == "_ver") {
                        // Keeps the part after the first "|", so "1000|17" is stored as "17". A
                        // value with no "|" gives indexOf -1 and is stored whole.
                        DbPreferenceStore.saveUserValue(uid, mid, value.substring(
                            value.indexOf(
                                "|"
                            ) + 1))
                        continue
                    }
                    if (key.startsWith("pk_")) {
                        // For a key "pk_<paperId>" only the segment between the first and second
                        // underscore is used as the paper id.
                        val paperId = key.split("_")[1]
                        // A value ending in "|" (no payload after the timestamp) deletes every row
                        // of this paper for the user.
                        if (value.endsWith("|")) { //删除数据
                            db?.execSQL(
                                "delete from table_pk_history_info_new where uid=? and paper_id=?;",
                                arrayOf(uid, paperId))
                            continue
                        }
                        // The value format is "<modifyTime>|<lessonId>_<type>_<status>", where "#"
                        // in the lesson id stands for "_". For example, "1000|a#b_2_1" gives the
                        // time "1000", lesson "a_b", type "2" and status "1". A value without "|"
                        // throws here, which skips the remaining keys and the commit flag.
                        val modifyTime = value.substring(0, value.indexOf("|"))
                        value = value.substring(value.indexOf("|") + 1)
                        val values = value.split("_")
                        // A payload with any other number of segments is ignored without error.
                        if (values.size == 3) {
                            val lessonId = values[0].replace("#", "_")
                            val type = values[1]
                            val status = values[2]
                            db?.execSQL(
                                "replace into table_pk_history_info_new (uid,lesson_id,paper_id,type,status,state,modify_time) values (?,?,?,?,?,?,?);",
                                arrayOf<Any?>(
                                    uid,
                                    lessonId,
                                    paperId,
                                    type,
                                    status,
                                    normalOp,
                                    modifyTime
                                ))
                        }
                    }
                }
                //删除多余的闯关记录
                db?.execSQL(
                    "delete from table_pk_history_info_new where uid=? and state=?;",
                    arrayOf<Any?>(uid, removeOp)
                )
                //更新最新执行过的闯关记录
                db?.execSQL(
                    "update table_pk_history_info_new set state=? where uid=? and state!=?;",
                    arrayOf<Any?>(normalOp, uid, normalOp)
                )
                // Reached only after the loop and both cleanup statements: rows in state 3 are
                // deleted and every other row of the user goes back to state 0, so the next getter
                // sends nothing for them.
                db?.setTransactionSuccessful()
            } catch (ex: java.lang.Exception) {
                WelderexLogApi.exception(LogTags.tag(), ex)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }

    /** 保存来自服务端同步的错词集 */
    fun saveWrongSetFromSync(uid: String, mid: String, json: JSONObject) {
        val normalOp = 0
        synchronized(this) {
            var db: SQLiteDatabase? = null
            try {
                val removeOp = 3
                db = DbApiHolder.getDatabase(true)
                db?.beginTransaction()
                for (i in json.keys()) {
                    val key = i
                    var value = json.getString(key)
                    if (key.isNullOrEmpty() || value.isNullOrEmpty()) continue
                    if (key == "_ver") {
                        DbPreferenceStore.saveUserValue(uid, mid, value.substring(
                            value.indexOf(
                                "|"
                            ) + 1))
                        continue
                    }
                    if (key.startsWith("wrongset_")) {
                        // A key "wrongset_<lessonId>_<uwid>" such as "wrongset_a#b_77" gives the
                        // lesson "a_b" and uwid "77". A key with fewer than three segments throws
                        // and ends the loop through the catch.
                        val tmps = key.split("_")
                        val lessonId = tmps[1].replace("#", "_")
                        val uwid =
                            tmps[2]
                        if (value.endsWith("|")) { //删除数据
                            db?.execSQL(
                                "delete from table_mistake_history_info where uid=? and lesson_id=? and uwid=?;",
                                arrayOf(uid, lessonId, uwid))
                            continue
                        }
                        // The value is "<modifyTime>|<state>_<score>" or "<modifyTime>|<state>".
                        val modifyTime = value.substring(0, value.indexOf("|"))
                        value = value.substring(value.indexOf("|") + 1)
                        val values = value.split("_")
                        var state: String
                        var score = -1
                        // "1000|1_85" gives state "1" and score 85, and "1000|1" gives state "1"
                        // with score -1. A score that is not a number becomes 0. With more than
                        // two segments the whole remainder becomes the state, which never equals
                        // "1".
                        if (values.size == 2) {
                            state = values[0]
                            score = values[1].toIntOrNull() ?: 0
                        } else {
                            state = value
                        }
                        // Only state "1" writes a row. Any other state leaves existing rows for
                        // this key as they are, apart from the cleanup below.
                        if (state == "1") { //添加
                            db?.execSQL(
                                "replace into table_mistake_history_info (uid,lesson_id,score,uwid,state,modify_time) values (?,?,?,?,?,?);",
                                arrayOf<Any?>(uid, lessonId, score, uwid, normalOp, modifyTime))
                        }
                    }
                }
                //删除多余的错词记录
                db?.execSQL(
                    "delete from table_mistake_history_info where uid=? and state=?;",
                    arrayOf<Any?>(uid, removeOp)
                )
                //更新最新执行过的错词记录
                db?.execSQL(
                    "update table_mistake_history_info set state=? where uid=? and state!=?;",
                    arrayOf<Any?>(normalOp, uid, normalOp)
                )
                db?.setTransactionSuccessful()
            } catch (ex: java.lang.Exception) {
                WelderexLogApi.exception(LogTags.tag(), ex)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }
}
