// The app's sync of the robot chat records (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import android.util.Base64
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Sync of table_robot_chat_info, in the form of the app's other record syncs: each changed row is
 * "robotchat64_<chatType>_<inputType>_<searchKey in Base64>" -> "<modify_time>|1", or
 * "<modify_time>|" for a row removed locally (state 3); "_ver" carries the data version.
 */
object RobotChatDao {
    private const val TAG = "RobotChatDao"
    private const val PREFIX = "robotchat64_"

    /** The lock of the table's writes: this object, which exportData/importData hold too. */
    val store: Any get() = this

    /** The rows the last export of each uid sent (uid, chatType, inputType, searchKey, modify_time, state). */
    private val sentRows = HashMap<String, List<Array<Any?>>>()

    @Synchronized
    fun exportData(uid: String, serverTag: String): JSONObject {
        val json = JSONObject()
        val sent = ArrayList<Array<Any?>>()
        sentRows[uid] = sent
        var cur: Cursor? = null
        try {
            cur = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                "select * from table_robot_chat_info where uid=? and state!=?;", arrayOf(uid, "0"))
            WelderexAppDBApi.safeQuery(cur) { c ->
                c.moveToFirst()
                while (!c.isAfterLast) {
                    val searchKey = c.getString(c.getColumnIndex("searchKey")) ?: ""
                    val key = PREFIX + c.getString(c.getColumnIndex("chatType")) + "_" +
                        c.getString(c.getColumnIndex("inputType")) + "_" +
                        Base64.encodeToString(searchKey.toByteArray(), Base64.NO_WRAP)
                    val time = c.getLong(c.getColumnIndex("modify_time"))
                    val state = c.getInt(c.getColumnIndex("state"))
                    json.put(key, if (state == 3) "$time|" else "$time|1")
                    sent.add(arrayOf(uid, c.getString(c.getColumnIndex("chatType")), c.getString(c.getColumnIndex("inputType")), searchKey, time, state))
                    c.moveToNext()
                }
            }
            var version = SyncDataVersionDaoHolder.getSyncVersion(serverTag, uid).version
            if (!version.toString().contains("|")) {
                version = WelderexAppEnvApi.ts + "|" + version
            }
            json.put("_ver", version)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        return json
    }

    @Synchronized
    fun importData(uid: String, serverTag: String, data: JSONObject) {
        var db: SQLiteDatabase? = null
        try {
            db = WelderexAppDBApi.getDatabase(true) ?: return
            db.beginTransaction()
            for (key in data.keys()) {
                val value = data.getString(key)
                if (key.isEmpty() || value.isEmpty()) continue
                if (key == "_ver") {
                    SyncDataVersionDaoHolder.saveSyncVersion(serverTag, uid, value.substring(value.lastIndexOf("|") + 1))
                    continue
                }
                if (!key.startsWith(PREFIX)) continue
                val parts = key.removePrefix(PREFIX).split("_", limit = 3)
                if (parts.size < 3) continue
                val searchKey = String(Base64.decode(parts[2], Base64.NO_WRAP))
                if (value.endsWith("|")) {
                    db.execSQL("delete from table_robot_chat_info where uid=? and chatType=? and inputType=? and searchKey=?;",
                        arrayOf(uid, parts[0], parts[1], searchKey))
                } else {
                    val time = value.substring(0, value.indexOf("|")).toLongOrNull() ?: continue
                    if (changedSinceExport(db, sentRows[uid].orEmpty(), uid, parts[0], parts[1], searchKey)) continue
                    db.execSQL("replace into table_robot_chat_info(uid,searchKey,chatType,inputType,modify_time,state) values (?,?,?,?,?,?);",
                        arrayOf<Any?>(uid, searchKey, parts[0], parts[1], time, 0))
                }
            }
            // The rows sent are in sync once the server has them (those removed locally are gone); a row added or
            // changed since the export keeps its state for the next sync.
            for (row in sentRows.remove(uid).orEmpty()) {
                val where = "uid=? and chatType=? and inputType=? and searchKey=? and modify_time=? and state=?;"
                if (row[5] == 3) db.execSQL("delete from table_robot_chat_info where $where", row)
                else db.execSQL("update table_robot_chat_info set state=? where $where", arrayOf(0, *row))
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        } finally {
            WelderexAppDBApi.commitTransaction(db)
        }
    }

    /** True if the local row holds a change that the rows of the last export ([sent]) did not carry. */
    private fun changedSinceExport(db: SQLiteDatabase, sent: List<Array<Any?>>, uid: String, chatType: String, inputType: String, searchKey: String): Boolean {
        var cur: Cursor? = null
        try {
            cur = db.rawQuery("select modify_time, state from table_robot_chat_info where uid=? and chatType=? and inputType=? and searchKey=?;",
                arrayOf(uid, chatType, inputType, searchKey))
            if (cur == null || !cur.moveToFirst()) return false
            val time = cur.getLong(0)
            val state = cur.getInt(1)
            return state != 0 && sent.none { it[1] == chatType && it[2] == inputType && it[3] == searchKey && it[4] == time && it[5] == state }
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
    }
}
