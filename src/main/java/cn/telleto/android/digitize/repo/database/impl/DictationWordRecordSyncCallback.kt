// The app's row reader of the dictation word-record sync (class missing from the tree): built from its caller and the sync format the importer reads.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject

/** Puts each table_dictation_word_record row into [json]: "<parent_lesson_id>_<uwid>" -> "<modify_time>|<modify_time>_<state>", a "_" inside a part sent as "#". */
class DictationWordRecordSyncCallback(private val json: JSONObject) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val key = cursor.getString(cursor.getColumnIndex("parent_lesson_id"))?.replace("_", "#") + "_" +
                cursor.getString(cursor.getColumnIndex("uwid"))?.replace("_", "#")
            val time = cursor.getString(cursor.getColumnIndex("modify_time"))
            val state = cursor.getInt(cursor.getColumnIndex("state"))
            json.put(key, "$time|${time}_$state")
            cursor.moveToNext()
        }
    }
}
