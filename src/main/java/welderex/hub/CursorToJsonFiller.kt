/*
 * Copies key/value rows from a cursor into the given JSONObject. The key comes from column 0, and
 * the value from the blob in column 1, turned into a string by getSafeString.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppStringApi
import org.json.JSONObject

class CursorToJsonFiller(private val json: JSONObject) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        // On an empty cursor, isAfterLast is true at once, so nothing is added.
        cursor.moveToFirst()
        while (cursor.isAfterLast.not()) {
            val key = cursor.getString(0)
            val value = cursor.getBlob(1)
            // Rows with a null or empty key are skipped. A repeated key overwrites the earlier
            // value, so the last row wins.
            if (key.isNullOrEmpty().not()) {
                val valueString = WelderexAppStringApi.getSafeString(value)
                json.put(key, valueString)
            }
            cursor.moveToNext()
        }
    }
}
