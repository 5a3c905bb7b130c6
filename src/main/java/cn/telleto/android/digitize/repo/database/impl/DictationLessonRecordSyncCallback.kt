// The app's row reader of the dictation lesson-record sync (class missing from the tree): built from its caller and the sync format the importer reads.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi
import org.json.JSONObject
import java.util.Calendar

/**
 * Puts each table_dictation_record row into [json]: "<parent_lesson_id>_<create_time>" ->
 * "<create_time>|<create_time>_<lesson_ids>"; a create_time of "0" becomes midnight of create_day
 * ("yyyy-M-d").
 */
class DictationLessonRecordSyncCallback(private val json: JSONObject) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val parentLessonId = cursor.getString(cursor.getColumnIndex("parent_lesson_id"))
            val lessonIds = cursor.getString(cursor.getColumnIndex("lesson_ids"))
            var createTime = cursor.getString(cursor.getColumnIndex("create_time"))
            if (createTime == "0") {
                val date = cursor.getString(cursor.getColumnIndex("create_day")).split("-")
                val calendar = Calendar.getInstance()
                calendar.set(date[0].toInt(), date[1].toInt() - 1, date[2].toInt(), 0, 0, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                createTime = calendar.timeInMillis.toString()
            }
            json.put(parentLessonId + "_" + createTime, "$createTime|${createTime}_$lessonIds")
            cursor.moveToNext()
        }
    }
}
