/*
 * Fills the caller's holder from the cursor's first row only, reading columns 1 to 3 as time, type
 * and content; an empty cursor leaves the holder unchanged.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.repo.db.pojo.AppFeedbackInfo
import kotlin.jvm.internal.Ref

class FeedbackCursorReader(private val result: Ref.ObjectRef<AppFeedbackInfo?>): (Cursor) -> Unit {

    override fun invoke(cursor: Cursor) {
        if (!cursor.moveToFirst()) return
        result.element = AppFeedbackInfo()
        result.element!!.message_time = cursor.getLong(1)
        result.element!!.message_type = cursor.getInt(2)
        result.element!!.message_content = cursor.getString(3)
    }
}
