/*
 * Stores a user's listen-progress rows in table_listen_history and moves them between the local
 * database, a cloud JSON snapshot and a guest account. Export and import identify a row by uid,
 * source, type and progress, and the state column drives sync. exportListenRecords turns state 3
 * rows into values ending in '|'. importListenRecords applies incoming adds and those deletes,
 * then purges state 3 rows and resets every other state to 0. Rows written by import and by
 * migrateGuestRecords start at state 1, and each method that touches the database logs errors
 * under getLogTag instead of rethrowing them, though importListenRecords catches only
 * JSONException.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

object ListenHistoryDao {

    /**
     * Returns the user's rows oldest first by modify_time, limited to one source when pageSource
     * is non-empty; a null or empty pageSource returns every source. The type column lands in
     * taskIndex. On any exception it logs and returns the rows read before the failure, so a
     * caller can get a partial list rather than an error.
     */
    fun loadListenHistory(uid: String, pageSource: String?): ArrayList<ReadHistoryEntity> {
        val list = ArrayList<ReadHistoryEntity>()
        var cursor: Cursor? = null
        try {
            val db = BaseApplication.databaseManager.getDatabase(false)

            if (pageSource.isNullOrEmpty()) {
                cursor = db?.rawQuery(
                    "select * from table_listen_history where uid=? order by modify_time asc;",
                    arrayOf(uid)
                )
            } else {
                cursor = db?.rawQuery(
                    "select * from table_listen_history where uid=? and source=? order by modify_time asc;",
                    arrayOf(uid, pageSource)
                )
            }

            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val entity = ReadHistoryEntity()
                    val progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
                    val result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                    val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                    val input = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                    val type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"))
                    entity.source = source
                    entity.taskIndex = type
                    entity.progress = progress
                    entity.modifyTime = (modifyTime)
                    entity.result = result
                    entity.userInput = input
                    list.add(entity)
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return list
    }


    /**
     * Tag for every log call in this object; it resolves to the simple class name,
     * ListenHistoryDao.
     */
    fun getLogTag(): String {
        return ListenHistoryDao::class.java.simpleName
    }


    /**
     * Serializes all rows of uid into one flat JSON object for cloud sync, one key per row plus a
     * '_ver' entry, in the form importListenRecords parses back. Any exception is logged and the
     * object is returned as far as it was built.
     */
    fun exportListenRecords(
        uid: String?,
        ver: String?
    ): JSONObject {
        val json = JSONObject()
        var cursor: Cursor? = null
        try {
            val db = BaseApplication.databaseManager.getDatabase(false)

            cursor = db?.rawQuery(
                "select * from table_listen_history where uid=?;",
                arrayOf(uid)
            )

            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
                    val result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                    val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                    var input = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                    // A null input column is written as '0' so the value body keeps its four
                    // underscore-separated fields.
                    if (input == null) input = "0"
                    val type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"))
                    val state = cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                    // Underscores in source become '#' so the key splits into exactly four parts
                    // on '_'. Example: source 'a_b', type 2, progress 5, modifyTime 1000, result
                    // 'r' and null input give key 'listenrecord_a#b_2_5' and value '1000|r_5_0_2';
                    // with state 3 the value is just '1000|', which import treats as a delete.
                    json.put(
                        "listenrecord_" + source!!.replace("_", "#") + "_" + type + "_" + progress,
                        if (state == 3) "$modifyTime|" else "$modifyTime|${result}_${progress}_${input}_$type"
                    )
                    cursor.moveToNext()
                }
            }

            val serverTs: String = WelderexAppEnvApi.ts
            var cloudTs: String? = SyncVersionStore.getVersion(
                uid.orEmpty(),
                ver,
            )
            // A stored version without '|' gets the current server timestamp in front, so '17'
            // becomes 'serverTs|17'; a version that already holds '|' is sent unchanged.
            if (!cloudTs.isNullOrEmpty() && !cloudTs.contains("|")) {
                cloudTs = "$serverTs|$cloudTs"
            }
            // With a null version, JSONObject.put removes the key, so the snapshot then has no
            // '_ver' entry; an empty version is written as an empty string, which import skips.
            json.put("_ver", cloudTs)

        } catch (e: Exception) {
            WelderexLogApi.exception(getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return json
    }

    /**
     * Applies a snapshot in the export format to uid's rows inside one write transaction. '_ver'
     * goes to onVersion instead of the table, and keys without the listenrecord_ prefix or with
     * fewer than four parts are ignored. Values ending in '|' delete the matching row, and other
     * values insert a row only when no row matches uid, source, type and progress, so an existing
     * match is left as it is. Only JSONException is caught here; any other exception leaves the
     * method after the finally block runs.
     */
    fun importListenRecords(
        uid: String?,
        json: JSONObject,
        onVersion: (String) -> Unit
    ) {
        var db: SQLiteDatabase? = null
        try {
            db = BaseApplication.databaseManager.getDatabase(true)

            db?.beginTransaction()
            val it = json.keys()
            while (it.hasNext()) {
                val k = it.next()
                val v: String? = json.getString(k)
                if (k.isEmpty() || v.isNullOrEmpty()) continue

                if ("_ver" == k) {
                    onVersion(v)
                    continue
                }

                if (!k.startsWith("listenrecord_")) {
                    continue
                }
                // ks[0] is the prefix and ks[1], ks[2] and ks[3] are source, type and progress,
                // with '#' turned back into '_' in the source.
                val ks = k.split("_")
                if (ks.size < 4) continue
                val source = ks[1].replace("#", "_")
                val type = ks[2]
                val progress = ks[3]

                // 以 | 结尾的记录在本地删除
                if (v.endsWith("|")) {
                    db?.execSQL(
                        "delete from table_listen_history where uid=? and source=? and type=? and progress=?;",
                        arrayOf<Any?>(uid, source, type, progress)
                    )
                } else {
                    val cursor = db?.rawQuery(
                        "select * from table_listen_history where uid=? and source=? and type=? and progress=?;",
                        arrayOf(uid, source, type, progress)
                    )
                    if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        // add
                        cursor?.moveToFirst()
                        // The value is read as modifyTime before the first '|' and four '_' fields
                        // after it: '1000|r_5_0_2' gives modifyTime 1000, result 'r', progress
                        // '5', input '0' and type '2'. The inserted progress and type come from
                        // these fields, not from the key, and a body that does not split into four
                        // fields is skipped.
                        val modifyTime =
                            v.substring(0, v.indexOf("|")).toLong()
                        val record = v.substring(v.indexOf("|") + 1).split("_")
                        if (record.isNotEmpty() && record.size == 4) {
                            val result = record[0]
                            val input = record[2]
                            val type = record[3]
                            val currentProgress = record[1]
                            val state = 1
                            db?.execSQL(
                                "replace into table_listen_history(" +
                                        "uid," +
                                        "source," +
                                        "progress," +
                                        "result," +
                                        "input," +
                                        "type," +
                                        "state," +
                                        "modify_time" +
                                        ") VALUES(?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(
                                    uid,
                                    source,
                                    currentProgress,
                                    result,
                                    input,
                                    type,
                                    state,
                                    modifyTime
                                ))
                        }
                    }
                    WelderexAppDBApi.closeCursor(cursor)

                }
            }
            // Once every key is applied, rows of uid with state 3 are purged and all remaining
            // rows of uid, including those just inserted with state 1, are reset to state 0.
            db?.execSQL(
                "delete from table_listen_history where uid=? and state=?;",
                arrayOf<Any?>(uid, 3)
            )
            db?.execSQL(
                "update table_listen_history set state=? where uid=? and state!=?;",
                arrayOf<Any?>(
                    0,
                    uid,
                    0
                )
            )
            // Reached only when the loop and both cleanup statements finish without throwing.
            db?.setTransactionSuccessful()
        } catch (e: JSONException) {
            WelderexLogApi.exception(getLogTag(), e)
        } finally {
            WelderexAppDBApi.commitTransaction(db)
        }
    }

    @Synchronized
    fun migrateGuestRecords(uid: String?) {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = BaseApplication.databaseManager.getDatabase(true)
            cursor = db?.rawQuery(
                "select * from table_listen_history where uid=? order by modify_time;",
                arrayOf("0")
            )
            // Copies are stamped upward from the current environment timestamp: with ts 5000 and
            // three copied rows they get 5000, 5001 and 5002, which keeps the guest order and
            // gives each copy a distinct time.
            var ts = WelderexAppEnvApi.ts.toLong()
            db?.beginTransaction()
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                if (cursor!!.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
                        val result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                        val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                        var input = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                        if (input == null) input = "0"
                        val type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                        cursor.getInt(cursor.getColumnIndexOrThrow("state"))
                        val c = db?.rawQuery(
                            "select * from table_listen_history where uid=? and source=?;",
                            arrayOf(uid, source.toString())
                        )
                        if (!WelderexAppDBApi.isCursorNotEmpty(c)) {
                            val state: Int = 1
                            db?.execSQL(
                                "replace into table_listen_history(" +
                                        "uid," +
                                        "source," +
                                        "progress," +
                                        "result," +
                                        "input," +
                                        "type," +
                                        "state," +
                                        "modify_time" +
                                        ") VALUES(?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(
                                    uid,
                                    source,
                                    progress,
                                    result,
                                    input,
                                    type,
                                    state,
                                    ts
                                )
                            )
                            ts += 1
                        }
                        WelderexAppDBApi.closeCursor(c)
                        cursor.moveToNext()
                    }
                    // Guest rows are deleted only when the cursor reached a first row, and in the
                    // same transaction as the copies.
                    db?.execSQL(
                        "delete from table_listen_history where uid=?;",
                        arrayOf<Any>("0")
                    )
                }
            }
            db?.setTransactionSuccessful()
        } catch (e: Exception) {
            WelderexLogApi.exception(getLogTag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
            WelderexAppDBApi.commitTransaction(db)
        }
    }

}
