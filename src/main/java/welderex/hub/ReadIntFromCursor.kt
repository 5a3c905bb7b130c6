/*
 * Reads the int in column 0 of a cursor's first row and stores it as the holder's id.
 */
package welderex.hub

import android.database.Cursor

class ReadIntFromCursor(
    private val holder: CollectionIdHolder
) : (Cursor) -> Unit {

    override fun invoke(autoCloseCursor: Cursor) {
        // The moveToFirst result is not checked, so the read assumes at least one row.
        autoCloseCursor.moveToFirst()
        val id = autoCloseCursor.getInt(0)
        holder.id = id
    }
}
