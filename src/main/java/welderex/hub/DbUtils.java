package welderex.hub;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

public abstract class DbUtils {
    private static final String TAG = "DbUtils";

    /**
     * Accepts null and no-transaction states; a failure is logged and never thrown.
     */
    public static void endTransactionSafely(SQLiteDatabase database) {
        try {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception(TAG, exception);
        }
    }

    /**
     * Returns false for a null database or any failure. A null first statement ends up here too.
     * If the second statement fails, the first stays applied.
     */
    public static boolean executeSqlSafely(SQLiteDatabase sqLiteDatabase, String string, String string1) {
        if (sqLiteDatabase == null) {
            return false;
        }
        try {
            if (string.length() != 0) {
                sqLiteDatabase.execSQL(string);
            }

            if (string1 != null && string1.length() != 0) {
                sqLiteDatabase.execSQL(string1);
            }

            return true;
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception(TAG, exception);
            return false;
        }
    }

    /**
     * True gives the writable database, false the readable one.
     */
    public static SQLiteDatabase getDatabase(boolean bl) {
        // The framework tables (key-values, resources, labels) live in the hub database; its helper's own
        // connection is handed on, so that reads inside the helper's transactions don't wait on a second one.
        org.sqlite.database.sqlite.SQLiteDatabase hub = AppBaseApplication.getInstance().getDatabase(bl);
        return hub != null ? hub.getDelegate() : null;
    }

    /** The hub database (welderex_hub.db), which holds the app's tables. */
    public static org.sqlite.database.sqlite.SQLiteDatabase openDatabase(boolean writable) {
        return DatabaseHelper.getDatabase(writable);
    }

    public static org.sqlite.database.sqlite.SQLiteDatabase openDatabase(Context context, boolean writable) {
        return DatabaseHelper.getDatabase(writable);
    }

    /** The hub database's helper, for callers that keep it. */
    public static final DatabaseHelper helper = DatabaseHelper.INSTANCE;

    public static final DatabaseHelper instance = DatabaseHelper.INSTANCE;

    /** Hands a non-empty cursor to the reader; a non-null cursor is closed afterwards either way. */
    public static void readCursor(Cursor cursor, kotlin.jvm.functions.Function1<? super Cursor, kotlin.Unit> reader) {
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.getCount() > 0) {
                reader.invoke(cursor);
            }
        } finally {
            cursor.close();
        }
    }

    /** Ends the database's open transaction, if any; a failure is logged, not thrown. */
    public static void releaseDatabase(SQLiteDatabase database) {
        endTransactionSafely(database);
    }

    /** The hub database under the name the sync and storage code use. */
    public static final class DbHelper {
        public static org.sqlite.database.sqlite.SQLiteDatabase openDatabase(boolean writable) {
            return DatabaseHelper.getDatabase(writable);
        }

        public static org.sqlite.database.sqlite.SQLiteDatabase openDatabase(Context context, boolean writable) {
            return DatabaseHelper.getDatabase(writable);
        }
    }

    /**
     * A null list gives null. Null or empty entries are skipped. For a, b'c the result is
     * ('a','b''c'), and for no usable entries it is ().
     */
    public static String buildInClause(ArrayList<String> arrayList) {
        StringBuilder stringBuilder;
        if (arrayList != null) {
            stringBuilder = Strings.newBuilder("(");
            for (String string : arrayList) {
                if (string != null && string.length() != 0) {
                    stringBuilder.append("'");
                    // Doubled quotes keep a value inside its SQL string literal.
                    stringBuilder.append(string.replace("'", "''"));
                    stringBuilder.append("',");
                }
            }

            // Only a trailing comma is removed, so an empty list keeps its "(".
            if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            stringBuilder.append(")");
        } else {
            stringBuilder = null;
        }

        return stringBuilder != null ? stringBuilder.toString() : null;
    }
}
