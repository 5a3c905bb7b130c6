/*
 * Small helpers over the app's SQLite database: reading an int column, running a bound write, and
 * single-value queries. The write and query helpers fetch the database from WelderexAppDBApi and
 * turn a missing database or any exception into a neutral result (0, null or false). They release
 * their statement, or hand their cursor to closeCursor, in a finally block so every exit path
 * reaches it.
 */
package welderex.hub;

import android.database.Cursor;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.log.api.WelderexLogApi;

import org.sqlite.database.sqlite.SQLiteDatabase;
import org.sqlite.database.sqlite.SQLiteStatement;

public final class DatabaseExtensions {
    /**
     * Reads from the cursor's current row, so the cursor must already be positioned; a column not
     * found (index -1) gives null instead of an error.
     */
    public static final Integer getIntColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getInt(index) : null;
    }

    public static final int executeWrite(SQLiteDatabase db, String sql, String[] args) {
        SQLiteStatement stmt = db.compileStatement(sql);
        try {
            stmt.clearBindings();
            // Bind indexes are 1-based
            int index = 0;
            // args must be non-null; each string binds to the next placeholder, so {"a","b"} fills
            // ?1 and ?2, and an empty array binds nothing.
            for (String arg : args) stmt.bindString(++index, arg);
            return stmt.executeUpdateDelete();
        } finally {
            stmt.close();
        }
    }

    public static final int executeWriteSafe(String sql, String[] args) {
        try {
            SQLiteDatabase db = WelderexAppDBApi.Companion.getDatabase(true);
            if (db == null) return 0;
            return executeWrite(db, sql, args);
        } catch (Exception e) {
            // A 0 here looks the same as a write that matched no rows.
            return 0;
        }
    }

    public static final Integer queryInt(String sql, String[] args) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = WelderexAppDBApi.Companion.getDatabase(false);
            cursor = db != null ? db.rawQuery(sql, args) : null;
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DatabaseExtensions", e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
        return null;
    }

    public static final boolean hasCategory(String[] args) {
        Cursor cursor = null;
        String hasRow = null;
        try {
            SQLiteDatabase db = WelderexAppDBApi.Companion.getDatabase(false);
            // args must give uid, type and name in that order; rows with state 3 are never
            // counted.
            cursor = db != null ? db.rawQuery("SELECT 1 FROM table_scb_categoery_new WHERE uid = ? AND type = ? AND name = ? AND state != 3 LIMIT 1", args) : null;
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                hasRow = cursor.getString(0);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DatabaseExtensions", e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
        return hasRow != null;
    }
}
