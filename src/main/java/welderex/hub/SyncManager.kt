/*
 * Converts between local database rows and a flat JSON object of string keys and pipe-separated
 * values. exportSyncData reads the user's group memberships with non-zero state into gm_ keys and
 * adds the stored version as _ver. importSyncData walks an incoming object: it stores the version,
 * adds or removes memberships together with their homework rows, and replaces parent rows. After
 * that it deletes state-3 rows and resets other non-zero states to 0. Both methods are
 * synchronized on SyncStore, so an export and an import never overlap.
 */
package welderex.hub

import android.database.Cursor
import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.SyncVersion
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

object SyncManager {
    /**
     * Lazily computed simple class name, used as the tag for every log call here.
     */
    val tag by lazy { SyncManager::class.java.simpleName }

    object SyncStore {

        /**
         * Locks the SyncStore object, the same monitor importSyncData uses.
         */
        @Synchronized
        fun exportSyncData(uid: String, env: String): JSONObject {
            val syncObj = JSONObject()
            try {
                BaseApplication.getInstance()
                val db = DatabaseProvider.openDatabase(false)
                // Rows with state 0 are excluded, so only memberships with a non-zero state are
                // exported, one gm_ key per group_id.
                val cursor: Cursor? = db?.rawQuery(
                    "select group_id,state,modify_time from table_member_info where dtype=? and member_id=? and state!=?;",
                    arrayOf("8027", uid, "0")
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val gid = cursor.getInt(cursor.getColumnIndex("group_id"))
                        val state = cursor.getInt(cursor.getColumnIndex("state"))
                        val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
                        // Example: group 12 with modify_time 1500 becomes "gm_12": "1500|" when
                        // state is 3, and "1500|1" for any other non-zero state.
                        syncObj.put("gm_" + gid, if (state == 3) modifyTime.toString() + "|" else modifyTime.toString() + "|1")
                        cursor.moveToNext()
                    }
                }
                // closeCursor runs outside the emptiness check, so an empty cursor is closed too.
                WelderexAppDBApi.closeCursor(cursor)
                val syncVersion = SyncVersionAccess.querySyncVersion(env, uid)
                // A missing version row makes !! throw; the catch below logs it, and the method
                // returns the gm_ entries already collected without _ver.
                var oldVer: String? = syncVersion!!.version
                // A bare version is prefixed with the current ts. Example: version "57" at ts 1000
                // becomes "1000|57", while "1000|57" is kept as is.
                if (!oldVer.toString().contains("|")) {
                    oldVer = "${WelderexAppEnvApi.ts}|$oldVer"
                }
                syncObj.put("_ver", oldVer)
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            }
            return syncObj
        }

        @Synchronized
        fun importSyncData(uid: String, importObj: JSONObject, env: String) {
            try {
                BaseApplication.getInstance()
                // With no database the method returns before changing anything, including the
                // final state cleanup.
                val db = BaseApplication.getDatabase(true)
                if (db == null) return
                val dataList = importObj.keys()
                while (dataList.hasNext()) {
                    val key = dataList.next()
                    val value = importObj.getString(key)
                    // Keys or values that are empty are skipped without effect.
                    if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                        continue
                    }
                    when {
                        key == "_ver" -> {
                            // sync_ver
                            val versionInfo = SyncVersion()
                            // Only the part after the last "|" is stored. Example: "1000|57" gives
                            // version "57", and a value with no "|" is stored whole, since
                            // lastIndexOf returns -1.
                            versionInfo.version = value.substring(value.lastIndexOf("|") + 1)
                            versionInfo.serverTag = env
                            versionInfo.modify_date = WelderexAppEnvApi.ts
                            versionInfo.uid = uid
                            db.execSQL(
                                "replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);",
                                arrayOf(
                                    versionInfo.serverTag, versionInfo.version,
                                    versionInfo.uid, versionInfo.modify_date
                                )
                            )
                        }
                        key.startsWith("ga_") -> {
                            // group entries are skipped
                        }
                        key.startsWith("gm_") -> {
                            // Example: "gm_12" splits into ["gm", "12"], so gid is "12".
                            val splitKey = key.split("_")
                            if (splitKey.size < 2) continue
                            val gid = splitKey[1]
                            // The value must contain "|", or substring throws
                            // StringIndexOutOfBoundsException. The prefix is parsed as a Long
                            // before the branch, so even removals need a numeric time; neither
                            // failure is a JSONException, so it escapes this method.
                            val data = value.substring(0, value.indexOf("|", 0))
                            val lastModifyLong = data.toLong()
                            // A value ending in "|" or "|0" removes the membership; anything else,
                            // such as "1500|1", is stored with state 0 and modify_time 1500.
                            if (value.endsWith("|") || value.endsWith("|0")) {
                                WelderexLogApi.error(tag, "删除班级: $gid")
                                db.execSQL(
                                    "delete from table_member_info where dtype=? and group_id=? and member_id=?;",
                                    arrayOf("8027", gid, uid)
                                )
                                // The group's own sync version row is removed along with the
                                // membership.
                                SyncVersionAccess.deleteSyncVersion(
                                    SyncVersionAccess.groupTag(gid,uid),
                                    uid
                                )
                                val cursor = db.rawQuery(
                                    "select * from table_dictation_home_work_info where uid=? and dtype=? and group_id=?;",
                                    arrayOf(uid, "8027", gid)
                                )
                                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                    cursor!!.moveToFirst()
                                    val modify_date = WelderexAppEnvApi.ts
                                    while (!cursor.isAfterLast) {
                                        val tId = cursor.getString(cursor.getColumnIndex("task_id"))
                                        val tFrom =
                                            cursor.getString(cursor.getColumnIndex("task_from"))
                                        val theTaskIsHide =
                                            cursor.getString(cursor.getColumnIndex("hide"))
                                        // Each row with a task id and source first deletes every
                                        // row of the group sharing that task_from. It is then
                                        // rewritten with an empty group_id, task_from "1", its
                                        // hide value kept, state 2 and the current ts.
                                        if (!TextUtils.isEmpty(tId) && !TextUtils.isEmpty(tFrom)) {
                                            db.execSQL(
                                                "DELETE FROM table_dictation_home_work_info WHERE uid=? and dtype=? AND task_from=? and group_id=?;",
                                                arrayOf(uid, "8027", tFrom, gid)
                                            )
                                            val task = arrayOf(
                                                uid,
                                                "8027",
                                                tId,
                                                "",
                                                "1",
                                                theTaskIsHide,
                                                2,
                                                modify_date
                                            )

                                            db.execSQL(
                                                "replace into table_dictation_home_work_info(uid,dtype,task_id,group_id,task_from,hide,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                                                task
                                            )
                                        }

                                        cursor.moveToNext()
                                    }
                                }
                                WelderexAppDBApi.closeCursor(cursor)
                                // Every task of the removed group also gets task_from "1".
                                db.execSQL(
                                    "update table_dictation_task_info set task_from=? where uid=? and dtype=? and group_id=?;",
                                    arrayOf("1", uid, "8027", gid)
                                )
                            } else {
                                db.execSQL(
                                    "replace into table_member_info (dtype,group_id,member_id,modify_time,state) VALUES(?,?,?,?,?)",
                                    arrayOf<Any?>("8027", gid, uid, lastModifyLong, 0)
                                )
                            }
                        }
                        key.startsWith("parent_") -> {
                            // Example: "1500|1_1600_abc_X" gives lastModify 1500 and detail
                            // "1_1600_abc_X", which splits into four parts: subscribe flag "1" and
                            // add time "1600".
                            val data = value.substring(0, value.indexOf("|", 0))
                            val lastModify = data.toLong()
                            val detail = value.substring(value.indexOf("|", 0) + 1)
                            val info = detail.split("_")
                            if (!key.startsWith("parent_") || info.size < 4) continue
                            val puid = key.replace("parent_", "")
                            val isSubscribe = info[0]
                            val addTime = info[1]
                            // The search starts at index 2, which skips the underscore after a
                            // one-character subscribe flag. In the example, the first "_" found is
                            // at 6 and the last at 10, so the name is "abc", and any underscores
                            // inside a name are kept.
                            val name = detail.substring(detail.indexOf("_", 2) + 1, detail.lastIndexOf("_"))
                            var iconUrl: String? = detail.substring(detail.lastIndexOf("_") + 1)
                            WelderexLogApi.error(tag, "parent_name: $name")
                            WelderexLogApi.error(tag, "iconUrl: $iconUrl")
                            if (!TextUtils.isEmpty(iconUrl)) {
                                // The decoded icon replaces the raw text; an
                                // UnsupportedEncodingException stores null in the head column
                                // instead.
                                iconUrl = try {
                                    ClipTextFilter.base64DecodedString(iconUrl)
                                } catch (e: UnsupportedEncodingException) {
                                    null
                                }
                            }
                            db.execSQL(
                                "replace into table_parent_info (uid,dtype,is_subscribe,user_id,head,name,add_time,modify_time,state) VALUES(?,?,?,?,?,?,?,?,?)",
                                arrayOf<Any?>(
                                    uid,
                                    "8027",
                                    isSubscribe,
                                    puid,
                                    iconUrl,
                                    name,
                                    addTime,
                                    lastModify,
                                    0
                                )
                            )
                        }
                    }
                }
                // Runs after every key is processed: state-3 member rows of this dtype are deleted
                // for all members, not just uid, and the next statement sets the remaining
                // non-zero states to 0.
                db.execSQL(
                    "delete from table_member_info where state=? and dtype=?;",
                    arrayOf<Any?>(3, "8027")
                )
                db.execSQL(
                    "update table_member_info set state=? where dtype=? and state!=?;",
                    arrayOf<Any?>(0, "8027", 0)
                )
                // The same cleanup is applied to parent rows, limited here to uid.
                db.execSQL(
                    "delete from table_parent_info where state=? and uid=? and dtype=?;",
                    arrayOf<Any?>(3, uid, "8027")
                )
                db.execSQL(
                    "update table_parent_info set state=? where uid=? and dtype=? and state!=?;",
                    arrayOf<Any?>(0, uid, "8027", 0)
                )
            } catch (e: JSONException) {
                // Only JSONException is caught and logged, and statements already executed before
                // the failure stay applied.
                WelderexLogApi.exception(tag, e)
            }

        }
    }
}
