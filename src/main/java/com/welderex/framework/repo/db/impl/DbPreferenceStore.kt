package com.welderex.framework.repo.db.impl

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

/**
 * Per-user data versions of the sync server (table_sync_data_version_info: uid, serverTag,
 * version, modify_time): what version of each synced data set the device holds.
 */
object DbPreferenceStore {

    private const val TAG = "DbPreferenceStore"

    val instance: DbPreferenceStore
        get() = this

    /** The same versions under the names the collection sync uses; save stores an empty version. */
    val writer: Writer get() = Writer

    object Writer {
        fun read(uid: String?, serverTag: String?): String? = getVersion(uid, serverTag)

        fun write(uid: String?, serverTag: String?, version: String?) = saveUserValue(uid, serverTag, version)

        fun save(uid: String?, serverTag: String?) = saveUserValue(uid, serverTag, null)
    }

    /** Stores [version] as the held version of [serverTag] for [uid]. */
    fun saveUserValue(uid: String?, serverTag: String?, version: String?) {
        if (uid.isNullOrEmpty() || serverTag.isNullOrEmpty()) return
        try {
            WelderexAppDBApi.getDatabase(true)?.execSQL(
                "REPLACE INTO table_sync_data_version_info(uid,serverTag,version,modify_time) VALUES(?,?,?,?);",
                arrayOf<Any?>(uid, serverTag, version ?: "", System.currentTimeMillis().toString()),
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "saveUserValue() uid=$uid serverTag=$serverTag")
        }
    }

    /** The held version of [serverTag] for [uid], or null. */
    fun getVersion(uid: String?, serverTag: String?): String? {
        if (uid.isNullOrEmpty() || serverTag.isNullOrEmpty()) return null
        var version: String? = null
        try {
            val cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                "SELECT version FROM table_sync_data_version_info WHERE uid=? AND serverTag=?;",
                arrayOf(uid, serverTag),
            )
            WelderexAppDBApi.safeQuery(cursor) { c -> if (c.moveToFirst()) version = c.getString(0) }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "getVersion() uid=$uid serverTag=$serverTag")
        }
        return version
    }
}
