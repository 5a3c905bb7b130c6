/*
 * Exchanges class-membership and parent data with a sync server through the local database.
 * buildSyncPayload turns the member's table_member_info rows whose state is not 0 into
 * gm_<groupId> entries and adds a _ver entry built from the stored sync version. applySyncPayload
 * reads the server's answer back: it stores _ver, adds or deletes classes from gm_ keys, writes
 * parent_ rows, and then settles the state column of both tables. Both methods are synchronized on
 * the instance and first call DbInitializer.ensureInitialized.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.GroupInfoDaoHolder
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.log.api.WelderexLogApi
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

/**
 * 数据存取层：同步载荷构建 + 解析写入。
 */
class SyncDataStore {

    /**
     * 构建同步上传载荷。查询该成员的班级并拼接版本号。
     */
    @Synchronized
    fun buildSyncPayload(memberId: String, serverTag: String): JSONObject {
        // Errors are logged and whatever was put before the failure is still returned, so a failed
        // query yields a payload with fewer entries or none.
        val jsonObject = JSONObject()
        try {
            DbInitializer.ensureInitialized()
            val db = DbApiHolder.getDatabase(false)
            var cursor: Cursor? = null
            if (db != null) {
                cursor = db.rawQuery("select group_id,state,modify_time from table_member_info where dtype=? and member_id=? and state!=?;",
                    arrayOf("8027", memberId, "0"))
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    @SuppressLint("Range") val groupId = cursor.getInt(cursor.getColumnIndex("group_id"))
                    @SuppressLint("Range") val state = cursor.getInt(cursor.getColumnIndex("state"))
                    @SuppressLint("Range") val modify_time = cursor.getLong(cursor.getColumnIndex("modify_time"))
                    // A row with state 3 is sent as "time|" and any other row as "time|1". For
                    // example, group 12 modified at 1700 with state 3 gives gm_12 = "1700|", and
                    // applySyncPayload treats a trailing "|" as a deletion.
                    jsonObject.put("gm_" + groupId, if (state == 3) modify_time.toString()+ "|" else modify_time.toString()+ "|1")
                    cursor.moveToNext()
                }
            }
            WelderexAppDBApi.closeCursor(cursor)
            val version = SyncDataVersionDaoHolder.getSyncVersion(serverTag, memberId).version
            // A stored version without "|" gets the current ts as a prefix, so "42" becomes
            // "<ts>|42"; a version that already contains "|" is sent unchanged.
            jsonObject.put("_ver", if (!version.toString().contains("|")) WelderexAppEnvApi.ts.toString() + "|" + version else version)
        } catch (e: Exception) {
            WelderexLogApi.exception(getLogTag(), e)
        }
        return jsonObject
    }

    /**
     * 解析同步结果并写入 DB（版本号、班级、家长信息）。
     */
    @Synchronized
    fun applySyncPayload(uid: String, serverTag: String, dataCenter: JSONObject) {
        try {
            DbInitializer.ensureInitialized()
            val db = BaseApplication.openDatabase(true)
            if (db != null) {
                val keys = dataCenter.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = dataCenter.getString(key)
                    if (key.isEmpty() || value == null || value.isEmpty()) {
                        continue
                    }
                    if ("_ver" == key) {
                        val syncVersion = SyncVersion()
                        // Only the text after the last "|" is stored, so "1700|42" saves version
                        // "42", stamped with the current ts.
                        syncVersion.version = value.substring(value.lastIndexOf("|") + 1)
                        syncVersion.serverTag = serverTag
                        syncVersion.modify_date = WelderexAppEnvApi.ts
                        syncVersion.uid = uid
                        db.execSQL("replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);",
                            arrayOf<Any?>(syncVersion.serverTag, syncVersion.version, syncVersion.uid, syncVersion.modify_date))
                    } else if (key.startsWith("ga_")) {
                        // ga_ 开头的键不处理
                    } else if (key.startsWith("gm_")) {
                        //云端班级信息
                        val ids = key.split("_".toRegex()).toTypedArray()
                        // Key gm_12 splits into ["gm", "12"] and gives group id "12"; a key with
                        // no second part is skipped.
                        if (ids.size < 2) {
                            continue
                        }
                        val groupId = ids[1]
                        // The value must hold a numeric time before its first "|", so "1700|1"
                        // gives time 1700. Only JSONException is caught here, so a missing "|" or
                        // a non-numeric time ends the whole call with an exception.
                        val strTime = value.substring(0, value.indexOf("|"))
                        val time = strTime.toLong()
                        if (value.endsWith("|") || value.endsWith("|0")) {
                            //值以 | 或 |0 结尾表示该班级已被删除
                            WelderexLogApi.error(getLogTag(), "删除班级: $groupId")
                            // Deleting a class removes the member row for uid and the class's own
                            // sync version, detaches its homework, and sets task_from to "1" on
                            // its tasks before moving on to the next key.
                            db.execSQL("delete from table_member_info where dtype=? and group_id=? and member_id=?;", arrayOf<Any?>("8027", groupId, uid))
                            SyncDataVersionDaoHolder.deleteVersion(SyncDataVersionDaoHolder.makeServerTagForClass(groupId, uid), uid)
                            val cursor = db.rawQuery("select * from table_dictation_home_work_info where uid=? and dtype=? and group_id=?;",
                                arrayOf<String?>(uid, "8027", groupId))
                            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                cursor.moveToFirst()
                                val hideTime = WelderexAppEnvApi.ts
                                while (!cursor.isAfterLast) {
                                    val taskId = cursor.getString(cursor.getColumnIndex("task_id"))
                                    val taskFrom = cursor.getString(cursor.getColumnIndex("task_from"))
                                    val hide = cursor.getString(cursor.getColumnIndex("hide"))
                                    // For each homework row with a task id and a source, every row
                                    // that shares that task_from in the group is deleted. One row
                                    // is written back with an empty group_id, task_from "1", the
                                    // old hide value, state 2 and the shared hideTime.
                                    if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(taskFrom)) {
                                        db.execSQL("DELETE FROM table_dictation_home_work_info WHERE uid=? and dtype=? AND task_from=? and group_id=?;",
                                            arrayOf<Any?>(uid, "8027", taskFrom, groupId))
                                        db.execSQL("replace into table_dictation_home_work_info(uid,dtype,task_id,group_id,task_from,hide,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                                            arrayOf<Any?>(uid, "8027", taskId, "", "1", hide, 2, hideTime))
                                    }
                                    cursor.moveToNext()
                                }
                            }
                            WelderexAppDBApi.closeCursor(cursor)
                            db.execSQL("update table_dictation_task_info set task_from=? where uid=? and dtype=? and group_id=?;", arrayOf<Any?>("1", uid, "8027", groupId))
                            continue
                        }
                        //云端有新增班级
                        db.execSQL("replace into table_member_info (dtype,group_id,member_id,modify_time,state) VALUES(?,?,?,?,?)",
                            arrayOf<Any?>("8027", groupId, uid, time, 0))
                    } else if (key.startsWith("parent_")) {
                        //家长信息
                        val strTime = value.substring(0, value.indexOf("|"))
                        // Parses the time as for gm_ values; the part after the first "|" holds
                        // the parent fields, separated by "_".
                        val time = strTime.toLong()
                        val member: String = value.substring(value.indexOf("|") + 1)
                        val arr = member.split("_".toRegex()).toTypedArray()
                        // Take key parent_77 with value "1700|1_1600_Ann_url": it gives user id
                        // "77", subscriber "1", add time "1600", name "Ann" and contact "url". The
                        // name runs from after the first underscore found at or beyond index 2 up
                        // to the last underscore, so a name that contains underscores stays whole.
                        // At least four parts are needed, or the entry is skipped.
                        if (key.startsWith("parent_") && arr.size >= 4) {
                            val userId = key.replace("parent_",  "")
                            val subscriber = arr[0]
                            val addTime = arr[1]
                            val name = member.substring(member.indexOf("_", 2) + 1, member.lastIndexOf("_"))
                            val contact = member.substring(member.lastIndexOf("_") + 1)
                            var headFile : String? = contact
                            WelderexLogApi.error(getLogTag(), "parent_name: $name")
                            WelderexLogApi.error(getLogTag(), "iconUrl: $contact")
                            try {
                                if (!TextUtils.isEmpty(contact)) {
                                    // A non-empty contact is unescaped with HtmlEscaper, and an
                                    // UnsupportedEncodingException stores a null head instead.
                                    headFile = HtmlEscaper.unescape(contact)
                                }
                            } catch (e: UnsupportedEncodingException) {
                                headFile = null
                            }
                            db.execSQL("replace into table_parent_info (uid,dtype,is_subscribe,user_id,head,name,add_time,modify_time,state) VALUES(?,?,?,?,?,?,?,?,?)",
                                arrayOf<Any?>(uid, "8027", subscriber, userId, headFile,
                                    name, addTime, time, 0))
                        }
                    }
                }
                // After all keys are handled, rows in state 3 are deleted and every other row is
                // reset to state 0. The table_member_info statements filter only by dtype, so they
                // cover every member_id, while the table_parent_info statements are limited to
                // uid.
                db.execSQL("delete from table_member_info where state=? and dtype=?;", arrayOf<Any?>(3, "8027"))
                db.execSQL("update table_member_info set state=? where dtype=? and state!=?;", arrayOf<Any?>(0, "8027", 0))
                db.execSQL("delete from table_parent_info where state=? and uid=? and dtype=?;", arrayOf<Any?>(3, uid, "8027"))
                db.execSQL("update table_parent_info set state=? where uid=? and dtype=? and state!=?;", arrayOf<Any?>(0, uid, "8027", 0))
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(getLogTag(), e)
        }
    }

    companion object {
        /**
         * Uses GroupInfoDaoHolder's log tag, so this class logs under the same tag.
         */
        fun getLogTag(): String { return GroupInfoDaoHolder.logTag }
    }
}
