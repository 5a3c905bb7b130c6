package welderex.hub

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

/**
 * Stores a sync version string for each user and server tag in table_sync_data_version_info. Every
 * operation opens the database through DbUtils.helper and returns early when serverTag is null.
 * Database errors are logged and never thrown, so a failed write is silent and a failed read
 * yields the default. Writes are synchronized on VersionStore; reads take no lock.
 */
object SyncVersions {

    private val TAG by lazy {
        SyncVersions::class.java.simpleName
    }


    object VersionStore {
        fun getVersion(
            uid: String,
            serverTag: String?
        ): String? {
            // A null tag gives null, which callers can tell apart from the "0" default.
            if (serverTag == null) {
                return null
            }
            // Stays "0" when nothing is read, for example when no row matches and the cursor read
            // throws into the catch below.
            var version: String = "0"
            try {
                val helper = DbUtils.helper
                val db = helper.openDatabase(false)
                WelderexAppDBApi.safeQuery(db?.rawQuery(
                    "SELECT * FROM table_sync_data_version_info WHERE serverTag=? and uid=?;",
                    arrayOf(serverTag, uid)
                )) { cursor ->
                    cursor.moveToFirst()
                    // Reads only the first matching row.
                    version = cursor.getString(cursor.getColumnIndex("version"))
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            return version
        }

        @Synchronized
        fun deleteVersion(uid: String, serverTag: String?) {
            if (serverTag == null) {
                return
            }
            try {
                val helper = DbUtils.helper
                val db = helper.openDatabase(true)
                // Removes every row for this tag and user.
                db?.execSQL(
                    "delete from table_sync_data_version_info where serverTag=? and uid=?;",
                    arrayOf(serverTag, uid)
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }

        @Synchronized
        fun saveVersion(
            uid: String,
            serverTag: String?,
            version: String?
        ) {
            if (serverTag == null) {
                return
            }
            try {
                val helper = DbUtils.helper
                val db = helper.openDatabase(true)
                // Records the current timestamp from WelderexAppEnvApi.getTs() as modify_time;
                // replace overwrites a row that conflicts on the table's unique key, and a null
                // version is written as null.
                db?.execSQL(
                    "replace into table_sync_data_version_info (serverTag,version,uid,modify_time) VALUES(?,?,?,?);",
                    arrayOf(serverTag, version, uid, WelderexAppEnvApi.getTs())
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
    }
}
