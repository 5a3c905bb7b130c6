// The app's cursor helper: hands a non-null cursor to a block and always closes it.
package welderex.hub

import android.database.Cursor

object CursorHelper {
    @JvmStatic
    fun consumeAndClose(cursor: Cursor?, block: (Cursor) -> Unit) {
        if (cursor == null) return
        try {
            block(cursor)
        } finally {
            cursor.close()
        }
    }
}
