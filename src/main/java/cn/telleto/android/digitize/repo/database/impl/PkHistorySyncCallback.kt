// The app's row reader of the challenge-history sync (class missing from the tree): built from its caller and the format savePkHistoryFromSync reads.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject

/**
 * Puts each table_pk_history_info_new row into [json]: "pk_<paper_id>" ->
 * "<modify_time>|<lesson_id with '_' as '#'>_<type>_<status>", or "<modify_time>|" for a row
 * removed locally (state 3).
 */
class PkHistorySyncCallback(private val json: JSONObject) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val paperId = cursor.getString(cursor.getColumnIndex("paper_id"))
            val time = cursor.getLong(cursor.getColumnIndex("modify_time"))
            val state = cursor.getInt(cursor.getColumnIndex("state"))
            val value = if (state == 3) "$time|" else {
                val lessonId = (cursor.getString(cursor.getColumnIndex("lesson_id")) ?: "").replace("_", "#")
                "$time|${lessonId}_${cursor.getInt(cursor.getColumnIndex("type"))}_${cursor.getInt(cursor.getColumnIndex("status"))}"
            }
            json.put("pk_$paperId", value)
            cursor.moveToNext()
        }
    }
}
