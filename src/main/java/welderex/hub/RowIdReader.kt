package welderex.hub

import android.database.Cursor

/**
 * Reads the first column of the first row as a long into [ref].
 */
class RowIdReader(private val ref: LongHolder) : (Cursor) -> Unit {
    /**
     * The cursor must have at least one row with a long in column 0.
     */
    override fun invoke(autoCloseCursor: Cursor) {
        autoCloseCursor.moveToFirst()
        ref.value = autoCloseCursor.getLong(0)
    }
}
