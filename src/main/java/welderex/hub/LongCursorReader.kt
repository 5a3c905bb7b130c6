/*
 * Reads the first column of the cursor's first row as a long and stores it in rowIdHolder.value.
 */
package welderex.hub

import android.database.Cursor

class LongCursorReader(
    val rowIdHolder: CursorResultHolder,
) : (Cursor) -> Unit {

        override fun invoke(autoCloseCursor: Cursor) {
            autoCloseCursor.moveToFirst()
        val longVal = autoCloseCursor.getLong(0) // Read the long value here

            rowIdHolder.value = longVal
    }
}
