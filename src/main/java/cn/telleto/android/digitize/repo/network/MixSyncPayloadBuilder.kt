/*
 * Builds the body of a mixsync request: it sets the action, then for each requested dtype collects
 * local database rows for the current user into one JSON object per sync table, and nests all of
 * them under cdata. dtype 1 gathers pk history rows and dtype 3 gathers mistake history rows plus
 * per-key counts; other values add nothing. Each branch runs two queries, one excluding state 0
 * and one excluding state 3, and cursor handlers fill the shared toUpload object. A stored sync
 * version is attached as _ver. Errors are logged, and the partly filled object is still added.
 */
package cn.telleto.android.digitize.repo.network

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.impl.PkWrongSetCountCallback
import cn.telleto.android.digitize.repo.database.impl.PkWrongSetSyncCallback
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CursorToJsonMapper
import welderex.hub.HistorySyncHelper
import welderex.hub.PkHistoryCursorHandler
import welderex.hub.SyncVersionStore
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * dtypes are handled in array order, and a repeated value runs its branch again and overwrites the
 * same key in slist.
 */
class MixSyncPayloadBuilder(
    private val dtypes: IntArray,
    private val lessonId: String
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "mixsync")
        val slist = JSONObject()
        for (s in dtypes) {
            if (s == 1) {
                val uid = WelderexAppAccountApi.currentLoginUserUid
                val toUpload = JSONObject()
                val uidMap = Ref.IntRef()
                val uidMapDel = Ref.IntRef()
                val uidMapUpdate = Ref.IntRef()
                var cursor: Cursor? = null
                try {
                    val db = BaseApplication.instance.getDatabase2(false)
                    val ts = WelderexAppEnvApi.ts
                    // Rows whose state is not 0 are mapped into toUpload by CursorToJsonMapper.
                    cursor = db?.rawQuery(
                        "select * from table_pk_history_info_new where uid=? and state!=? and lesson_id=?;",
                        arrayOf(uid, "0", "5042")
                    )
                    WelderexAppDBApi.safeQuery(cursor, CursorToJsonMapper(toUpload))
                    cursor = db?.rawQuery(
                        "select * from table_pk_history_info_new where uid=? and state!=? and lesson_id=?;",
                        arrayOf(uid, "3", "5042")
                    )
                    // The second pass excludes state 3 and hands the same toUpload, the three
                    // counters and ts to PkHistoryCursorHandler.
                    WelderexAppDBApi.safeQuery(cursor, PkHistoryCursorHandler(uidMap, uidMapUpdate, uidMapDel, toUpload, ts))
                    var version = SyncVersionStore.getVersion(uid, "user_tag_history")
                    // A bare version such as 12 with ts 500 becomes 500|12, one that already holds
                    // a '|' is kept, and a null or empty one is left as is.
                    if (!version.isNullOrEmpty() && !version.contains("|")) {
                        version = "$ts|$version"

                    }
                    // A null version makes JSONObject.put remove _ver instead of storing null.
                    toUpload.put("_ver", version)
                } catch (e: Exception) {
                    // A failure is only logged, and toUpload still goes into slist with whatever
                    // was filled before it.
                    WelderexLogApi.exception(HistorySyncHelper.TAG, e)
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
                slist.put("user_tag_history", toUpload)
            } else if (s == 3) {
                // For lessonId L1 this gives user_tag_wrongset_L1, which is used both to look up
                // the version and as the key in slist.
                var userTagTableName = "wrongset_" + lessonId
                userTagTableName = if (userTagTableName.isNotEmpty()) {
                    "user_tag_$userTagTableName"
                } else {
                    "user_tag"
                }
                val uid = WelderexAppAccountApi.currentLoginUserUid
                val toUpload = JSONObject()
                var cursor: Cursor? = null
                try {
                    val ts = WelderexAppEnvApi.ts
                    val uidMap = HashMap<String, Int>()
                    val db = BaseApplication.instance.getDatabase2(false)
                    cursor = db?.rawQuery(
                        "select * from table_mistake_history_info where uid=? and state!=? and lesson_id=?;",
                        arrayOf(uid, "0", lessonId)
                    )
                    WelderexAppDBApi.safeQuery(cursor, PkWrongSetSyncCallback(toUpload))
                    cursor = db?.rawQuery(
                        "select * from table_mistake_history_info where uid=? and state!=? and lesson_id=?;",
                        arrayOf(uid, "3", lessonId)
                    )
                    // PkWrongSetCountCallback fills uidMap with a count per key from the rows that
                    // are not in state 3.
                    WelderexAppDBApi.safeQuery(cursor, PkWrongSetCountCallback(uidMap))
                    for (key in uidMap.keys) {
                        // Each key k becomes worngset_count_k holding ts|count, so ts 500 and
                        // count 3 give 500|3.
                        toUpload.put("worngset_count_$key", ts + "|" + uidMap[key].toString())
                    }
                    var version = SyncVersionStore.getVersion(uid, userTagTableName)
                    if (!version.isNullOrEmpty() && !version.contains("|")) {
                        version = "$ts|$version"
                    }
                    toUpload.put("_ver", version)
                } catch (e: Exception) {
                    WelderexLogApi.exception(HistorySyncHelper.TAG, e)
                } finally {
                    WelderexAppDBApi.closeCursor(cursor)
                }
                slist.put(userTagTableName, toUpload)
            }
        }
        // All per-table objects end up nested under the cdata key of the request object.
        cdata.put("cdata", slist)
    }

}
