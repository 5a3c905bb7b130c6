/*
 * Converts one user's clipboard rows to and from a JSON object for sync. exportData writes each
 * row whose state is not 0 as a key "clipboard64_<md5_key>". The value is "modifyTime|" for state
 * 3 and "modifyTime|<Base64 of UTF-8 content>" otherwise, and a "_ver" entry is added. importData
 * reads the same shapes in one transaction, then purges state 3 rows and resets the user's other
 * rows to state 0. Both methods are @Synchronized on the instance, so one helper never runs an
 * export and an import at once.
 */
package welderex.hub

import android.database.Cursor
import android.util.Base64

import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.ClipBoardDaoHolder

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

class ClipboardSyncHelper {
    companion object {
        /**
         * Read again on every access and passed as the first argument of each
         * WelderexLogApi.exception call below.
         */
        @JvmStatic
        val encryptKey: String
            get() =  ClipBoardDaoHolder.tag.value as String

    }

    @Synchronized
    fun exportData(uid: String, accountType: String): JSONObject {
        val user_root_object = JSONObject()
        var cur: Cursor? = null
        try {
            ApplicationHolder.get()
            val db = DatabaseProvider.openDatabase(false)
            if (db != null) {
                // State 0 rows are left out, and importData puts rows into state 0, so imported
                // rows are not sent back; if openDatabase returns null the cursor stays null.
                cur = db.rawQuery("select * from table_clipboard_info where uid=? and state!=?;",arrayOf( uid , "0"))
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                cur!!.moveToFirst()
                while (!cur.isAfterLast) {
                    val md5Key = cur.getString(cur.getColumnIndex("md5_key"))
                    val content = cur.getString(cur.getColumnIndex("content"))
                    val status = cur.getInt(cur.getColumnIndex("state"))
                    val modifyTime = cur.getInt(cur.getColumnIndex("modify_time"))
                    val root_key = "clipboard64_$md5Key"
                    val root_value = if (status == 3) {//代表删除
                        "$modifyTime|"
                    } else {
                        val base64BytesV = Base64.encode(content.toByteArray(charset("utf-8")), Base64.DEFAULT)
                        val base64StrV = String(base64BytesV, charset("utf-8"))
                        "$modifyTime|$base64StrV"
                    }
                    user_root_object.put(root_key, root_value)
                    cur.moveToNext()
                }
            }
            val currentLoginUserUid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val currentClipboardDataVersion =  SyncVersionRepo.getSyncVersion(accountType, currentLoginUserUid)
            var version: String? = currentClipboardDataVersion.version
            // A stored version without "|" gets WelderexAppEnvApi.ts prepended, so "42" becomes
            // "<ts>|42"; importData keeps only the part after the last "|".
            if (!version.toString().contains("|")){//本地没有分隔符，那么认为是时间
                version = WelderexAppEnvApi.ts + "|" + version
            }
            user_root_object.put("_ver", version)
        } catch (e: Exception) {
            // A failure is logged and the object built so far is returned, possibly without
            // "_ver".
            WelderexLogApi.exception(encryptKey,e)
        } finally {
            WelderexAppDBApi.closeCursor(cur)
        }
        return user_root_object
    }

    @Synchronized
    fun importData(uid: String, accountType: String, rootObject: JSONObject) {
        val sync_status_ok = 0//同步状态点 已同步 未同步
        val sync_status_delete = 3//同步状态点 同步删除
        var db: SQLiteDatabase? = null
        try {
            ApplicationHolder.get()
            db = DatabaseProvider.openDatabase(true)
            if (db != null) {
                // When openDatabase returns null, every statement below is skipped but the keys
                // are still parsed.
                db.beginTransaction()
            }
            for (key in rootObject.keys()) {
                val value = rootObject.getString(key!!)
                if (key.isEmpty()) continue
                if (value.isEmpty()) continue
                if ("_ver" == key) {
                    val serverSyncVersionNew = SyncVersion()
                    // Keeps the text after the last "|", so "123|42" stores version "42"; a value
                    // without "|" is stored whole.
                    val version = value.substring(value.lastIndexOf("|") + 1)
                    serverSyncVersionNew.version = version
                    serverSyncVersionNew.serverTag = accountType
                    serverSyncVersionNew.modify_date = WelderexAppEnvApi.ts
                    serverSyncVersionNew.uid = uid
                    if (db != null) {
                        db.execSQL("replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);",
                            arrayOf(serverSyncVersionNew.serverTag, serverSyncVersionNew.version, serverSyncVersionNew.uid, serverSyncVersionNew.modify_date))
                    }
                } else if (key.startsWith("clipboard64_")) {
                    // The md5 key is the part after the first underscore; anything after a further
                    // underscore is dropped.
                    val clipboard64ItemArray = key.split("_")
                    if (clipboard64ItemArray.size < 2) continue
                    // A trailing "|" marks a deletion, matching the "modifyTime|" form that
                    // exportData writes.
                    val deleteStatus = value.endsWith("|")
                    if (deleteStatus) {//服务器的剪贴板已删除
                        if (db != null) {
                            db.execSQL("delete from table_clipboard_info where uid=? and md5_key=?;",
                                arrayOf(uid, clipboard64ItemArray[1]))
                        }
                    }else{
                        val base64StrEn = value.substring(value.lastIndexOf("|") + 1)
                        val contentDecode = String(Base64.decode(base64StrEn, Base64.DEFAULT),Charset.forName("UTF-8"))
                        // The time is the text before the first "|" and the content is the text
                        // after the last one, so "15|<base64>" stores modify_time 15 in state 0.
                        val lastWriteTime = value.substring(0, value.indexOf("|")).toLong()
                        if (db != null) {
                            db.execSQL("replace into table_clipboard_info(md5_key,uid,content,modify_time,state) " + "values (?,?,?,?,?);",
                                arrayOf<Any?>(clipboard64ItemArray[1], uid, contentDecode, lastWriteTime, sync_status_ok))
                        }
                    }
                }
            }//进行同步状态的修正
            // Runs after the loop, so rows just written in state 0 survive while the user's local
            // state 3 rows are removed.
            if (db != null) {
                db.execSQL("delete from table_clipboard_info where uid=? and state=?;",
                    arrayOf<Any>(uid,
                        sync_status_delete))
            }
            //进行同步状态的修正
            if (db != null) {
                // Marks every remaining row of the user as synced, which keeps them out of the
                // next exportData.
                db.execSQL("update table_clipboard_info set state=? where uid=? and state!=?;",
                    arrayOf<Any>(sync_status_ok,
                        uid,
                        sync_status_ok))
            }

            if (db != null) {
                // Reached only if every statement above succeeded; a JSONException skips it, and
                // other exceptions propagate after the finally block.
                db.setTransactionSuccessful()
            }
        } catch (e: JSONException) {
            WelderexLogApi.exception(encryptKey,e)
        } finally {
            // Runs on every exit, whether or not setTransactionSuccessful was called.
            WelderexAppDBApi.commitTransaction(db)

        }
    }
}
