/*
 * An immutable holder that pairs a Cursor with a start offset and an element count.
 */
package welderex.hub;

import android.database.Cursor;

public final class CursorRange {
    public final int startOffset;
    public final int count;
    public final Cursor cursor;

    public CursorRange(int startOffset, int count, Cursor cursor) {
        this.startOffset = startOffset;
        this.count = count;
        this.cursor = cursor;
    }
}
