// The app's cursor helper: an int column by name, null when the column is absent or NULL.
package welderex.hub

import android.database.Cursor

object CursorUtils {
    @JvmStatic
    fun getIntOrNull(cursor: Cursor, column: String): Int? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getInt(index)
    }
}
