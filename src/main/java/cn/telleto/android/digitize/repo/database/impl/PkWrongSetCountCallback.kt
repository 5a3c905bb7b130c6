// The app's counter of the wrong-word sync (class missing from the tree): built from its caller.
package cn.telleto.android.digitize.repo.database.impl

import android.database.Cursor
import com.welderex.framework.api.WelderexAppDBApi

/** Counts the table_mistake_history_info rows of each lesson_id into [counts]. */
class PkWrongSetCountCallback(private val counts: HashMap<String, Int>) : WelderexAppDBApi.SafeQueryListener {
    override fun onSafeQueryListener(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val lessonId = cursor.getString(cursor.getColumnIndex("lesson_id")) ?: ""
            counts[lessonId] = (counts[lessonId] ?: 0) + 1
            cursor.moveToNext()
        }
    }
}
