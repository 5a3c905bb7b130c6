/*
 * Turns each row of a lesson cursor into one entry of result, keyed by paper id and modify time.
 * The value holds the time and, unless state is 3, the lesson id, type and status.
 */
package welderex.hub

import android.database.Cursor
import org.json.JSONObject

class CursorToJsonMapper(val result: JSONObject) : Function1<Cursor, Unit> {
    override fun invoke(cursor: Cursor) {
        // On an empty cursor isAfterLast is already true, so nothing is put.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val lessonType: Int =
                cursor.getInt(cursor.getColumnIndex("type"))
            val lessonStatus: Int =
                cursor.getInt(cursor.getColumnIndex("status"))
            val lessonPaperId =
                cursor.getString(cursor.getColumnIndex("paper_id"))
            val lessonId =
                cursor.getString(cursor.getColumnIndex("lesson_id"))
            val lessonState: Int =
                cursor.getInt(cursor.getColumnIndex("state"))
            val lessonModifyTime: Long =
                cursor.getLong(cursor.getColumnIndex("modify_time"))
            val lessonInfo: String =
                if (lessonState == 3) { "$lessonModifyTime|"
                } else { "$lessonModifyTime|${lessonId.replace("_", "#")}_${lessonType}_${lessonStatus}"
                }
            // A later row with the same paper id and time overwrites the earlier value.
            val key = "pk_${lessonPaperId}_${lessonModifyTime}"
            result.put(key, lessonInfo)
            cursor.moveToNext()
        }
    }
}
