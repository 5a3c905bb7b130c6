/*
 * Fills the given map from a cursor with one entry per row: the gid column keys a list split from
 * the comma-separated uwid_list column.
 */
package welderex.hub

import android.database.Cursor

class GroupUidMapper(private val groupMap: LinkedHashMap<String, List<String>>) :
    (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val groupId = getSafeString(cursor, "gid")
            // A null or empty uwid_list gives an empty list, not a list holding one empty string.
            val uidList = (getSafeString(cursor, "uwid_list")
                ?: "").takeIf { it.isNotEmpty() }?.split(",") ?: listOf()
            // A repeated gid keeps the last row's list, and a null or missing gid throws.
            groupMap[groupId!!] = uidList
            cursor.moveToNext()
        }
    }

    /** The column's text, or null when the column is missing or holds null. */
    private fun getSafeString(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getString(index)
    }
}
