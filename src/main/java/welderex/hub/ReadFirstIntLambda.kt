package welderex.hub

import android.database.Cursor
import kotlin.jvm.internal.Ref.IntRef

/**
 * Stores column 0 of the cursor's first row into the shared IntRef.
 */
class ReadFirstIntLambda(private val target: IntRef) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        cursor.moveToFirst()
        // An empty cursor leaves no first row, so this read can throw.
        target.element = cursor.getInt(0)
    }
}
