/*
 * Builds the payload for syncing lesson local-storage data with a server, and applies the server's
 * response to local storage. buildSyncPayload collects a set of domains and passes them to
 * WebDaoHelper. The domains are the category "1" module dtypes (from the module API when online,
 * otherwise from the local module table) plus fixed book domains. It then adds a "_ver" field.
 * saveSyncPayload walks the response inside one write transaction: it stores the version row and
 * writes or removes each "domain#key" entry. updateSyncStatus and markSynced stamp a single entry,
 * and both are synchronized on the object.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.api.LessonStudyDatabaseApi
import cn.telleto.android.digitize.repo.database.impl.DatabaseRepoHolder
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import cn.telleto.android.digitize.repo.database.impl.WebDaoHelper
import cn.telleto.android.digitize.repo.database.impl.WebDaoHolder
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppModuleApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import unnamed.ComposeLayoutHelpers

object LessonSyncManager {
    @Throws(JSONException::class)
    fun buildSyncPayload(uid: String, serverTag: String): JSONObject {
        // A linked set keeps insertion order, so a domain returned by more than one source is sent
        // once.
        val domains = LinkedHashSet<String>()
        val gson = ComposeLayoutHelpers.gson()
        // Null only when the module API returns null; the offline branch always yields a list,
        // possibly empty.
        val moduleDtypes: List<String>? =
            if (ConnectivityUtils.isNetworkConnected()) {
                WelderexAppModuleApi.getAllUserModuleDtypes()
            } else {
                // Read the module dtypes from the local module table
                val dtypes = ArrayList<String>()
                var cursor: Cursor? = null
                try {
                    AppContextProvider.getApplication()
                    val db = DatabaseHelper.getDatabase(false)
                    cursor = db?.rawQuery("select dtype from table_app_module_info", arrayOf<String>())
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor.isAfterLast) {
                            dtypes.add(cursor.getString(cursor.getColumnIndex("dtype")))
                            cursor.moveToNext()
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(DatabaseRepoHolder.getTag(), e)
                    // Any failure discards the partly read list, so the payload then carries only
                    // the book domains.
                    dtypes.clear()
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
                dtypes
            }
        moduleDtypes?.forEach { dtype ->
            val module = GsonUtils.parseModuleIntroInfo(dtype, gson)
            // Only dtypes whose parsed intro has category "1" are kept; a dtype that fails to
            // parse gives null and is skipped.
            if (module?.category == "1") {
                domains.add(dtype)
            }
        }
        // The base book domain is always sent, even when no module qualifies and the prefix
        // queries find nothing.
        domains.add("8207_book")
        domains.addAll(LocalStorageRepo.queryDomainsByPrefix("8207_book_"))
        domains.addAll(LocalStorageRepo.queryDomainsByPrefix("8207_book_position_"))
        domains.addAll(LocalStorageRepo.queryDomainsByPrefix("8207_book_bookmark_"))
        WelderexLogApi.info(
            LessonStudyDatabaseApi.tag.value.toString(),
            "getLessonLocalForSync domainsCount=${domains.size}, domains=$domains",
        )
        val data = WebDaoHelper.assembleSyncData2(uid, domains.toList())
        // The version is sent as "ts|version"
        data.put("_ver", SyncDataVersionDaoHolder.querySyncVersion(serverTag, uid).version.toString().let { version ->
            if (version.contains("|")) version else "${WelderexAppEnvApi.getTs()}|$version"
        })
        return data
    }

    fun getLocalStorageKcKeys(domain: String?): ArrayList<String> {
        val uid: String = WelderexAppAccountApi.getCurrentLoginUserUid()
        val keys = ArrayList<String>()
        // A null or empty domain returns an empty list without opening the database.
        if (domain.isNullOrEmpty()) return keys
        var cursor: Cursor? = null
        try {
            AppContextProvider.getApplication()
            val db = DatabaseHelper.getDatabase(false)
            cursor = db?.rawQuery("select key from table_local_storage where uid=? and domain=?;", arrayOf(uid, domain))
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                while (!cursor.isAfterLast) {
                    val key: String? = cursor.getString(cursor.getColumnIndex("key"))
                    // Only non-empty keys starting with "kc_" are kept; others in the same domain
                    // are ignored.
                    if (!key.isNullOrEmpty() && key.startsWith("kc_")) {
                        keys.add(key)
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, and the keys read before the failure are still returned.
            WelderexLogApi.exception(WebDaoHolder.tag.value, e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return keys
    }

    fun saveSyncPayload(uid: String, serverTag: String, response: JSONObject?) {
        // Nothing is written for a null response or an empty server tag.
        if (response == null || serverTag.isEmpty()) return
        var db: SQLiteDatabase? = null
        try {
            AppContextProvider.getApplication()
            db = DatabaseHelper.getDatabase(true)
            // setTransactionSuccessful is reached only if the whole loop finishes without a
            // JSONException; commitTransaction in the finally block ends the transaction either
            // way.
            db?.beginTransaction()
            val keys = response.keys()
            while (keys.hasNext()) {
                val domain = keys.next()
                val value = response.optString(domain)
                if ("_ver" == domain) {
                    val syncVersion = SyncVersion()
                    // Everything up to the first "|" is dropped: "t|42" stores "42", and a value
                    // without "|" is stored whole because indexOf returns -1.
                    val version = value.substring(value.indexOf("|") + 1)
                    syncVersion.setVersion(version)
                    syncVersion.setServerTag(serverTag)
                    syncVersion.setModify_date(WelderexAppEnvApi.getTs())
                    syncVersion.setUid(uid)
                    db?.execSQL(
                        "replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);",
                        arrayOf<String?>(syncVersion.getServerTag(), syncVersion.getVersion(), syncVersion.getUid(), syncVersion.getModify_date()),
                    )
                    continue
                }
                // Entries are keyed "domain#key" with a "modifyTime|status" value
                val dtypeList = domain.split("#")
                val statusList = value.split("|")
                // Keys without exactly one "#" and values without a "|" are skipped silently.
                if (dtypeList.size != 2 || statusList.size < 2) continue
                val collate = dtypeList[0]
                val key = dtypeList[1]
                // A trailing "|" marks a deletion: "t|" splits into ["t", ""], passes the size
                // check, and removes the entry.
                if (value.endsWith("|")) {
                    LocalStorageRepo.remove(collate, key)
                } else {
                    // A value "t|1" is saved as status "1" with modify_time "t" and state 0.
                    val jsonObject = JSONObject()
                    jsonObject.put("status", statusList[1])
                    jsonObject.put("state", 0)
                    jsonObject.put("modify_time", statusList[0])
                    LocalStorageRepo.save(collate, key, jsonObject.toString())
                }
            }
            db?.setTransactionSuccessful()
        } catch (e: JSONException) {
            WelderexLogApi.exception(LessonStudyDatabaseApi.tag.value.toString(), e)
        } finally {
            WelderexAppDBApi.commitTransaction(db)
        }
    }

    @Synchronized
    fun markSynced(source: String, id: String) {
        // Stamps status "1" and ignores the save result.
        updateSyncStatus(source, id, "1")
    }

    @Synchronized
    fun updateSyncStatus(source: String, id: String, status: String): Boolean? {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        // Entries stamped here get state 2, while entries applied from a server response in
        // saveSyncPayload get state 0.
        jsonObject.put("state", 2)
        jsonObject.put("modify_time", WelderexAppEnvApi.getTs())
        // Returns whatever LocalStorageRepo.save returns, which may be null.
        return LocalStorageRepo.save(source, id, jsonObject.toString())
    }
}
