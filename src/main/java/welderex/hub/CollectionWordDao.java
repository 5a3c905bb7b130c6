/*
 * Writes a user's collected words to table_scb_word_new, and after every change stamps the
 * matching category row in table_scb_categoery_new with a fresh timestamp and state 2. Adding uses
 * REPLACE with state 2, either in bulk inside one transaction or one word at a time. Removal first
 * reads the word's state, then either deletes the row or marks it state 3. The public methods are
 * synchronized on the single shared instance, so their read-then-write sequences do not interleave
 * with each other.
 */
package welderex.hub;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;

import android.database.Cursor;

import java.util.Iterator;
import java.util.List;

import org.sqlite.database.sqlite.SQLiteDatabase;

public final class CollectionWordDao {
    public static final CollectionWordDao instance = new CollectionWordDao();

    /**
     * Returns false for an empty list without touching the database, and false when any statement
     * throws; otherwise it returns true.
     */
    public final synchronized boolean replaceWords(String userId, int type, int fid, List<String> wordIds) {
        if (wordIds.isEmpty()) {
            return false;
        }
        try {
            SQLiteDatabase database = DatabaseProvider.getDatabase(true);
            if (database != null) {
                try {
                    WelderexLogApi.INSTANCE.dLog("[db] transaction()");
                    // All word rows and the category update commit together. If any execSQL
                    // throws, setTransactionSuccessful is skipped, so endTransaction rolls
                    // everything back before the outer catch logs and returns false.
                    database.beginTransaction();
                    Iterator<String> it = wordIds.iterator();
                    while (it.hasNext()) {
                        // getTs is called once per row, so rows written in one call may carry
                        // different modify_time values. REPLACE swaps out any existing row that
                        // conflicts on a unique key.
                        database.execSQL("\n            REPLACE INTO table_scb_word_new\n            (uid, uwid, type, fid, modify_time, state) VALUES (?, ?, ?, ?, ?, ?)\n        ", new String[]{userId, it.next(), String.valueOf(type), String.valueOf(fid), WelderexAppEnvApi.Companion.getTs(), "2"});
                    }
                    database.execSQL("\n            UPDATE table_scb_categoery_new\n            SET modify_time = ?, state = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", new String[]{WelderexAppEnvApi.Companion.getTs(), "2", userId, String.valueOf(type), String.valueOf(fid)});
                    database.setTransactionSuccessful();
                } finally {
                    // Runs even when a statement throws, so the transaction is closed before the
                    // exception reaches the outer catch.
                    database.endTransaction();
                    WelderexLogApi.INSTANCE.dLog("[db] endTransaction()");
                }
            }
            return true;
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionWordOps", exception);
            return false;
        }
    }

    /**
     * Adds or overwrites one word outside any transaction; the word row and the category row share
     * one timestamp.
     */
    public final synchronized void replaceWord(int type, int fid, String userId, String wordId) {
        try {
            String timestamp = WelderexAppEnvApi.Companion.getTs();
            String[] args = new String[]{userId, wordId, String.valueOf(type), String.valueOf(fid), timestamp, "2"};
            // A failure writing the word row is swallowed here, so the category stamp below still
            // runs.
            try {
                SQLiteDatabase database = WelderexAppDBApi.Companion.getDatabase(true);
                if (database != null) {
                    database.execSQL("\n            REPLACE INTO table_scb_word_new\n            (uid, uwid, type, fid, modify_time, state) VALUES (?, ?, ?, ?, ?, ?)\n        ", args);
                }
            } catch (Exception e) {
            }

            executeWriteSafe("\n            UPDATE table_scb_categoery_new\n            SET modify_time = ?, state = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", new String[]{timestamp, "2", userId, String.valueOf(type), String.valueOf(fid)});
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionWordOps", exception);
        }
    }

    /** Runs a write on the writable database; a failure is logged, not thrown. */
    private static void executeWriteSafe(String sql, Object[] args) {
        try {
            SQLiteDatabase database = DatabaseProvider.getDatabase(true);
            if (database != null) {
                database.execSQL(sql, args);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionWordOps", e);
        }
    }

    /**
     * Unlike executeWriteSafe, this lets exceptions propagate to the caller.
     */
    private static void executeWrite(SQLiteDatabase database, String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    /** The first column of the first row as an int, or null when there is no row or no database. */
    private static Integer queryInt(String sql, String[] args) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = DatabaseProvider.getDatabase(false);
            if (database == null) {
                return null;
            }
            cursor = database.rawQuery(sql, args);
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : null;
        } finally {
            // Closing in finally releases the cursor even when moveToFirst or getInt throws; the
            // early null return reaches here with no cursor to close.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Removes one word. A missing row reads as state -1 and, like state 1, leads to a DELETE; any
     * other state keeps the row and marks it state 3 with the new timestamp. Example: state 2
     * becomes 3, while state 1 is deleted.
     */
    public final synchronized void removeWord(int type, int fid, String userId, String wordId) {
        try {
            Integer querySync = queryInt("\n            SELECT state FROM table_scb_word_new\n            WHERE uid = ? AND type = ? AND fid = ? AND uwid = ?\n        ", new String[]{userId, String.valueOf(type), String.valueOf(fid), wordId});
            int state = querySync != null ? querySync : -1;
            String timestamp = WelderexAppEnvApi.Companion.getTs();
            if (state < 0 || state == 1) {
                String[] args = new String[]{userId, String.valueOf(type), String.valueOf(fid), wordId};
                try {
                    SQLiteDatabase database = WelderexAppDBApi.Companion.getDatabase(true);
                    if (database != null) {
                        // A failed delete is swallowed, so the category stamp still runs.
                        executeWrite(database, "\n            DELETE FROM table_scb_word_new\n            WHERE uid = ? AND type = ? AND fid = ? AND uwid = ?\n        ", args);
                    }
                } catch (Exception e) {
                }

            } else {
                executeWriteSafe("\n            UPDATE table_scb_word_new\n            SET modify_time = ?, state = ?\n            WHERE uid = ? AND type = ? AND fid = ? AND uwid = ?\n        ", new String[]{timestamp, "3", userId, String.valueOf(type), String.valueOf(fid), wordId});
            }
            // The category row gets state 2 whichever branch ran above.
            executeWriteSafe("\n            UPDATE table_scb_categoery_new\n            SET modify_time = ?, state = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", new String[]{timestamp, "2", userId, String.valueOf(type), String.valueOf(fid)});
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionWordOps", exception);
        }
    }
}
