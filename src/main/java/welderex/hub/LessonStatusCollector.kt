/*
 * Walks every row of a lesson-status cursor and writes one JSON entry per row into the shared
 * object.
 */
package welderex.hub

import android.database.Cursor
import android.util.Base64
import org.json.JSONObject

class LessonStatusCollector(private val lessonStatusJson: JSONObject) : Function1<Cursor, Unit> {

    override fun invoke(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // Underscores in ids become '#', so the separator is the key's only underscore; a null
            // id appears as "null".
            val parentLessonId = cursor.getString(cursor.getColumnIndex("parent_lesson_id"))
                ?.replace("_", "#")
            val lessonId = cursor.getString(cursor.getColumnIndex("lesson_id"))
                ?.replace("_", "#")
            val lessonTitle = cursor.getString(cursor.getColumnIndex("lesson_title")) ?: ""
            val status = cursor.getInt(cursor.getColumnIndex("status"))
            val modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"))
            // The Base64 title keeps '|' and '_' out of the value, so "abc" becomes "YWJj".
            val encodeLessonTitle = Base64.encode(lessonTitle.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)

            // A row with the same key as an earlier one overwrites it.
            lessonStatusJson.put(
                "$parentLessonId${'_'}$lessonId",
                "$modifyTime|${encodeLessonTitle}_${status}"
            )
            cursor.moveToNext()
        }
    }

}
