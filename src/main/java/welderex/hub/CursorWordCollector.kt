/*
 * Walks every cursor row from the first one, reads each row's bytes, turns them into a string, and
 * appends it to the caller's list, skipping rows whose string comes back null.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppStringApi

class CursorWordCollector(private val words: ArrayList<String>): (Cursor) -> Unit {

    override fun invoke(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val bytes = CursorBlobReader.readBytes(cursor)
            val uwid: String? = WelderexAppStringApi.getSafeString(bytes)
            if (uwid != null) {
                words.add(uwid)
            }
            cursor.moveToNext()
        }
    }
}
