/*
 * Reads the dtype and intro_data of each row in the local table_app_module_info and pulls the v
 * field out of each intro_data JSON. The collected dtype-to-v map is sent as slist in the request
 * body. An error is logged and ends the reading, but entries collected before the failure are
 * still sent. slist is left out when no entry was read.
 */
package cn.telleto.android.digitize.repo.network

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.repo.database.impl.DatabaseRepoHolder
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import org.sqlite.database.sqlite.SQLiteDatabase

// `updateHomeModuleStructInfo()`.
internal object HomeModuleStructInfo : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        var slist: JSONObject? = null
        var cursor: Cursor? = null
        try {
            BaseApplication.getInstance()
            val database: SQLiteDatabase? = DbApiHolder.getDatabase(false)
            if (database != null) {
                cursor = database.rawQuery("select dtype,intro_data from table_app_module_info", arrayOf())
            }
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                slist = JSONObject()
                while (!cursor.isAfterLast) {
                    val dtypeid = cursor.getString(cursor.getColumnIndex("dtype"))
                    val intro_data = cursor.getString(cursor.getColumnIndex("intro_data"))
                    // Rows with null or empty intro_data are skipped. A JSON without v contributes
                    // an empty string, because optString falls back to that.
                    if (!(intro_data == null || intro_data.isEmpty())) {
                        val introDataMap = JSONObject(intro_data)
                        val v = introDataMap.optString("v")
                        // A repeated dtype overwrites its earlier value. Example: rows (a,
                        // {"v":"3"}) and (b, null) give slist {"a":"3"}.
                        slist.put(dtypeid, v)
                    }
                    cursor.moveToNext()
                }
                WelderexAppDBApi.closeCursor(cursor)
                // An empty map is turned into null so that no slist key is sent.
                if (slist.length() <= 0) {
                    slist = null
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DatabaseRepoHolder.TAG, e)
        } finally {
            // The cursor is closed here only when the close on the success path did not run, such
            // as after an exception inside the loop.
            cursor?.let { if (!it.isClosed) WelderexAppDBApi.closeCursor(it) }
        }
        if (slist != null) {
            cdata.put("slist", slist)
        }
    }
}
