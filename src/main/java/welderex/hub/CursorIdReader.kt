/*
 * Reads the first row's first column as a long into the holder.
 */
package welderex.hub

import android.database.Cursor

class CursorIdReader(private val holder: LongHolder) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        with(cursor) {
            moveToFirst()
            holder.value = getLong(0)
        }
    }
}
