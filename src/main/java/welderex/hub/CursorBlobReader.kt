// The app's cursor blob read: the bytes of the row's first column.
package welderex.hub

import android.database.Cursor

object CursorBlobReader {
    @JvmStatic
    fun readBytes(cursor: Cursor): ByteArray? = if (cursor.isNull(0)) null else cursor.getBlob(0)
}
