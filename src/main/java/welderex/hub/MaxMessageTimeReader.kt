package welderex.hub

import android.database.Cursor
import kotlin.jvm.internal.Ref

/** Reads the first column of a `select max(message_time)` row into latestTime. */
class MaxMessageTimeReader(private val latestTime: Ref.LongRef) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        // An empty table gives one row holding NULL, which leaves latestTime unchanged.
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            latestTime.element = cursor.getLong(0)
        }
    }
}
