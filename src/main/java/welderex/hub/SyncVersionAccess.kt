/*
 * Reads and writes rows of table_data_center_version, keyed by serverTag and uid, holding a
 * version string and a modify time. saveSyncVersion and deleteSyncVersion are synchronized on the
 * companion and open the database with true, while querySyncVersion is not synchronized and opens
 * it with false. Every method logs and swallows exceptions, so callers never see a failure. A
 * missing row or a failed query yields a default record at version "0".
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.SyncVersion
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

class SyncVersionAccess {
    companion object {
        private val tagName by lazy {
            SyncVersionAccess::class.java.simpleName
        }

        /**
         * Example: groupTag("12", "news") gives "group_tag_12_news"; underscores inside the parts
         * are not escaped, so ("1_a", "b") and ("1", "a_b") give the same tag.
         */
        fun groupTag(groupId: String, groupName: String): String {
            return "group_tag_" + groupId + "_" + groupName
        }

        @Synchronized
        fun saveSyncVersion(syncVersion: SyncVersion) {
            try {
                BaseApplication.getInstance()
                val database = DatabaseHelper.openDatabase(true)
                // REPLACE INTO removes any row that clashes on a unique key before inserting;
                // modify_date is written to the modify_time column, and a null database skips the
                // write silently.
                database?.execSQL(
                    "replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);",
                    arrayOf(
                        syncVersion.serverTag,
                        syncVersion.version,
                        syncVersion.uid,
                        syncVersion.modify_date
                    )
                )
            } catch (exception: Exception) {
                WelderexLogApi.exception(tagName, exception)
            }
        }

        @Synchronized
        fun deleteSyncVersion(serverTag: String, uid: String) {
            try {
                BaseApplication.getInstance()
                val database = DatabaseHelper.openDatabase(true)
                // Removes every row matching both serverTag and uid; no match is not an error.
                database?.execSQL(
                    "delete from table_data_center_version where serverTag=? and uid=?",
                    arrayOf(serverTag, uid)
                )
            } catch (exception: java.lang.Exception) {
                WelderexLogApi.exception(tagName, exception)
            }
        }

        fun querySyncVersion(serverTag: String, uid: String): SyncVersion {
            var syncVersion: SyncVersion? = null
            var cursor: Cursor? = null
            try {
                BaseApplication.getInstance()
                val database = DatabaseHelper.openDatabase(false)
                cursor =
                    database?.rawQuery("SELECT * FROM table_data_center_version WHERE serverTag=? and uid=?;",
                        arrayOf(serverTag, uid))
                // Only the first row is read when several match.
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    syncVersion = SyncVersion().apply {
                        // A missing column makes getColumnIndex return -1 and getString throw,
                        // which ends in the default record below.
                        this.serverTag = cursor.getString(cursor.getColumnIndex("serverTag"))
                        version = cursor.getString(cursor.getColumnIndex("version"))
                        this.uid = cursor.getString(cursor.getColumnIndex("uid"))
                        modify_date = cursor.getString(cursor.getColumnIndex("modify_time"))
                    }
                }
            } catch (exception: java.lang.Exception) {
                WelderexLogApi.exception(tagName, exception)
            } finally {
                // Runs whether or not the query threw.
                WelderexAppDBApi.closeCursor(cursor)
            }
            // no stored row: start from version "0".
            if (syncVersion == null) {
                syncVersion = SyncVersion()
                syncVersion.serverTag = serverTag
                syncVersion.version = "0"
                syncVersion.uid = uid
                syncVersion.modify_date = WelderexAppEnvApi.ts
            }
            return syncVersion
        }
    }
}
