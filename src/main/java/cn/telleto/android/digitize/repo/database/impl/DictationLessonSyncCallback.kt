// The app's row reader of the dictation lesson sync (class missing from the tree): built from its caller and the sync format the importer reads.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import android.util.Base64
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject

/**
 * Puts each table_dictation_lesson_record row into [json]: "<parent_lesson_id>_<lesson_id>" ->
 * "<now>|<now>_<lesson_title in Base64>_<status>".
 */
class DictationLessonSyncCallback(private val json: JSONObject) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val key = cursor.getString(cursor.getColumnIndex("parent_lesson_id")) + "_" +
                cursor.getString(cursor.getColumnIndex("lesson_id"))
            val title = cursor.getString(cursor.getColumnIndex("lesson_title"))
            val status = cursor.getString(cursor.getColumnIndex("status"))
            val now = System.currentTimeMillis()
            val base64Title = Base64.encodeToString(title?.toByteArray(), Base64.NO_WRAP)
            json.put(key, "$now|${now}_${base64Title}_$status")
            cursor.moveToNext()
        }
    }
}
