/*
 * Declares one method that returns a Cursor for a given Uri.
 */
package welderex.hub;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {
    Cursor queryCursor(Uri uri);
}
