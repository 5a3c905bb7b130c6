/*
 * Adds an slist object to the request that maps each module dtype in table_app_module_info to the
 * v field of its stored intro_data JSON. Rows with null or empty intro are skipped. slist is left
 * out when the table is empty or no row yields an entry.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DatabaseHolder
import welderex.hub.ModuleInfoHelper
import org.json.JSONObject
import android.database.Cursor

object ModuleIntroWriter : Function1<JSONObject, Unit> {

    override fun invoke(cdata: JSONObject) {
        var slist: JSONObject? = null
        var cursor: Cursor? = null
        try {
            BaseApplication.instance
            val db = DatabaseHolder.getDatabase(false)
            val sql = "select dtype,intro_data from table_app_module_info"
            cursor = db?.rawQuery(sql, arrayOf())
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                slist = JSONObject()
                while (!cursor.isAfterLast) {
                    val dtype = cursor.getString(cursor.getColumnIndex("dtype"))
                    val intro = cursor.getString(cursor.getColumnIndex("intro_data"))
                    if (!intro.isNullOrEmpty()) {
                        // Malformed intro throws a JSONException, which ends the loop, and entries
                        // gathered before it are still written below.
                        val json = JSONObject(intro)
                        // A missing v gives an empty string, so that dtype maps to "".
                        val v = json.optString("v")
                        slist.put(dtype, v)
                    }
                    cursor.moveToNext()
                }
                // This keeps an empty object off the request.
                if (slist.length() <= 0) {
                    slist = null
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(ModuleInfoHelper.logTag(), e)
        } finally {
            cursor?.let { WelderexAppDBApi.closeCursor(it) }
        }

        if (slist != null) {
            cdata.put("slist", slist)
        }
    }

}
