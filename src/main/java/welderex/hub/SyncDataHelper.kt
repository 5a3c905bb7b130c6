/*
 * Builds and applies the sync payload for local storage rows. assembleSyncData2 picks the module
 * dtypes of category "1", reads the user's table_local_storage rows in those domains and encodes
 * each as "domain#key" mapped to "modify_time|status", plus a "_ver" entry. saveSyncData decodes
 * that same shape: it writes "_ver" to table_data_center_version and removes or rewrites each
 * record through LocalStorageHelper. getKcKeysByDomain lists one domain's "kc_" keys. Each
 * database read closes its cursor in a finally block.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.SyncVersion
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppModuleApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase
import unnamed.GsonProvider

/**
 * Holds no state; everything lives in the companion object.
 */
class SyncDataHelper {

    companion object SyncOps {
        /** The sync operations under the name callers use: they call through it and lock on it. */
        val OPS: SyncOps get() = this


        /**
         * Resolved on first use; reads "SyncDataHelper".
         */
        private val TAG by lazy { SyncDataHelper::class.java.simpleName }

        /**
         * A failure while reading rows is logged and stops the scan, keeping entries already
         * added; "_ver" is still added afterwards.
         */
        @Throws(JSONException::class)
        fun assembleSyncData2(uid: String, serverTag: String): JSONObject {
            val j = JSONObject()
            val gson: Gson = GsonProvider.getGson()
            var cursor: Cursor? = null //先申明
            // A null dtype list skips the row scan; in the table fallback any failure clears the
            // list, so a partial read is never used.
            val dtypes: List<String>? = if (ModuleSwitch.isEnabled()) {
                WelderexAppModuleApi.getAllUserModuleDtypes()
            } else {
                val localDtypes: MutableList<String> = ArrayList()
                var moduleCursor: Cursor? = null
                try {
                    val db = DBHelper.getInstance(BaseApplication.Companion.getInstance()).openDatabase(false)
                    // An empty args array is passed because the query has no placeholders.
                    moduleCursor = db?.rawQuery("select dtype from table_app_module_info", arrayOf<String>())
                    if (WelderexAppDBApi.isCursorNotEmpty(moduleCursor)) {
                        moduleCursor!!.moveToFirst()
                        while (!moduleCursor!!.isAfterLast) {
                            val subDomain = moduleCursor!!.getString(moduleCursor!!.getColumnIndex("dtype"))
                            localDtypes.add(subDomain)
                            moduleCursor!!.moveToNext()
                        }
                    }
                } catch (exception1: Exception) {
                    WelderexLogApi.exception(AppModuleInfoDao.tag, exception1)
                    localDtypes.clear()
                } finally {
                    WelderexAppDBApi.closeCursor(moduleCursor)
                }
                localDtypes
            }
            if (null != dtypes) {
                // Only modules of category "1" take part in the sync
                val domainIn = StringBuilder("(")
                for (domain in dtypes) {
                    val info = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(domain, gson)
                    // A missing intro info counts as category "" and excludes the module.
                    if ("1" == info?.category ?: "") {
                        domainIn.append(domain)
                        domainIn.append(",")
                    }
                }
                // Example: dtypes "a" and "b", both of category "1", build "(a,b,"; the last comma
                // is dropped and ");" appended, giving "(a,b);" for the IN clause.
                if (domainIn.length > 1) {
                    domainIn.deleteCharAt(domainIn.length - 1)
                }
                val domains = domainIn.toString() + ");"

                WelderexLogApi.info(TAG, "getLessonLocalForSync domainIn = " + domains)

                if (domains.isNotEmpty()) {
                    WelderexLogApi.info(LocalStorageDao.tag, "assembleSyncData() domainsIn=$domains")
                    try {
                        val db = DBHelper.getInstance(BaseApplication.Companion.getInstance()).openDatabase(false)
                        val sql = "select * from table_local_storage where uid=? and domain in $domains"
                        cursor = db?.rawQuery(sql, arrayOf<String?>(uid))
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.moveToFirst()
                            while (!cursor!!.isAfterLast) {
                                val key = cursor!!.getString(cursor!!.getColumnIndex("key"))
                                val json = cursor!!.getString(cursor!!.getColumnIndex("value"))
                                val currDtype = cursor!!.getString(cursor!!.getColumnIndex("domain"))
                                // The value text is parsed as JSON only when it contains "state";
                                // a parse error lands in the catch below.
                                if (!key.isNullOrEmpty() && json.contains("state")) {
                                    val obj = JSONObject(json)
                                    val state = obj.optInt("state")
                                    val status = obj.optString("status")
                                    val modifyTime = obj.optString("modify_time")
                                    // With modify_time "t1", state 3 gives "t1|" and any other
                                    // state gives "t1|" plus the status; saveSyncData treats the
                                    // trailing "|" as removal.
                                    j.put(currDtype + "#" + key, if (state == 3) "$modifyTime|" else "$modifyTime|$status")
                                }

                                cursor!!.moveToNext()
                            }
                        }
                    } catch (exception: Exception) {
                        WelderexLogApi.exception(LocalStorageDao.tag, exception)
                    } finally {
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                }
            }
            // A version without "|" gets the current timestamp prefixed, so "42" becomes "ts|42";
            // saveSyncData keeps only the part after the first "|".
            var version = SyncVersionAccess.querySyncVersion(serverTag, uid).getVersion()
            if (!version.toString().contains("|")) {
                version = WelderexAppEnvApi.getTs() + "|" + version
            }
            j.put("_ver", version)
            return j
        }

        /**
         * Returns the current user's keys in the domain that start with "kc_"; a null or empty
         * domain gives an empty list, and a read failure keeps only the keys found before it.
         */
        fun getKcKeysByDomain(domain: String?): java.util.ArrayList<String?> {
            val uid: String? = WelderexAppAccountApi.getCurrentLoginUserUid()
            val keysResultList: ArrayList<String?> = ArrayList<String?>()
            var cursor: Cursor? = null //先申明
            if (!domain.isNullOrEmpty()) {
                try {
                    val db = DBHelper.getInstance(BaseApplication.Companion.getInstance()).openDatabase(false)
                    cursor = db?.rawQuery("select key from table_local_storage where uid=? and domain=?;", arrayOf<String?>(uid, domain))
                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        cursor!!.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            val key = cursor!!.getString(cursor!!.getColumnIndex("key"))
                            if (!key.isNullOrEmpty() && key.startsWith("kc_")) {
                                keysResultList.add(key)
                            }
                            cursor!!.moveToNext()
                        }
                    }
                } catch (exception: Exception) {
                    WelderexLogApi.exception(LocalStorageDao.tag, exception)
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
            return keysResultList
        }

        /**
         * Stores the synced entries; an entry whose value ends with "|" is removed locally.
         */
        fun saveSyncData(uid: String, svrTag: String, response: JSONObject?) {
            if (null == response || "" == svrTag) return
            var db: SQLiteDatabase? = null
            try {
                // All writes share one writable transaction, marked successful only after every
                // key is processed; commitTransaction runs in finally either way.
                db = DBHelper.getInstance(BaseApplication.Companion.getInstance()).openDatabase(true)
                db?.beginTransaction()
                val it = response.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    val value = response.optString(key)
                    // The timestamp prefix is dropped: "ts|42" stores "42", and with no "|"
                    // indexOf gives -1, so the substring starts at 0 and keeps the whole value.
                    if ("_ver" == key) {
                        val SyncVersion = SyncVersion()
                        SyncVersion.setVersion(value.substring(value.indexOf("|") + 1))
                        SyncVersion.setServerTag(svrTag)
                        SyncVersion.setModify_date(WelderexAppEnvApi.getTs())
                        SyncVersion.setUid(uid)

                        db?.execSQL("replace into table_data_center_version (serverTag,version,uid,modify_time) VALUES(?,?,?,?);", arrayOf<Any?>(SyncVersion.getServerTag(), SyncVersion.getVersion(), SyncVersion.getUid(), SyncVersion.getModify_date()))
                        continue
                    }

                    val keys = key.split("#")
                    val values = value.split("|")
                    // Decodes the shape assembleSyncData2 builds: "dom#k" with "t1|done" gives
                    // domain "dom", key "k", modify_time "t1", status "done". Keys without exactly
                    // one "#" and values with no "|" are skipped.
                    if (keys.size == 2 && values.size > 1) {
                        val domain = keys[0]
                        val pkey = keys[1]
                        if (value.endsWith("|")) {
                            LocalStorageHelper.remove(domain, pkey)
                        } else {
                            val localStorage = JSONObject()
                            // For "t1|a|b" only "a" is kept as status.
                            localStorage.put("status", values[1])
                            // Every stored record is reset to state 0, so the next assemble sends
                            // its status.
                            localStorage.put("state", 0)
                            localStorage.put("modify_time", values[0])
                            LocalStorageHelper.put(domain, pkey, localStorage.toString())
                        }
                    }
                }
                db?.setTransactionSuccessful()
            } catch (e: JSONException) {
                WelderexLogApi.exception(TAG, e)
            } finally {
                WelderexAppDBApi.commitTransaction(db)
            }
        }
    }
}
