// The app's row reader of the wrong-word sync (class missing from the tree): built from its caller and the format saveWrongSetFromSync reads.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject

/**
 * Puts each table_mistake_history_info row into [json]: "wrongset_<lesson_id with '_' as '#'>_<uwid>"
 * -> "<modify_time>|1_<score>" ("<modify_time>|1" without a score), or "<modify_time>|" for a row
 * removed locally (state 3).
 */
class PkWrongSetSyncCallback(private val json: JSONObject) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val lessonId = (cursor.getString(cursor.getColumnIndex("lesson_id")) ?: "").replace("_", "#")
            val uwid = cursor.getString(cursor.getColumnIndex("uwid"))
            val time = cursor.getLong(cursor.getColumnIndex("modify_time"))
            val state = cursor.getInt(cursor.getColumnIndex("state"))
            val score = cursor.getInt(cursor.getColumnIndex("score"))
            val value = when {
                state == 3 -> "$time|"
                score < 0 -> "$time|1"
                else -> "$time|1_$score"
            }
            json.put("wrongset_${lessonId}_$uwid", value)
            cursor.moveToNext()
        }
    }
}
