package welderex.hub;

import android.database.sqlite.SQLiteDatabase;

import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

public abstract class DbUtils {
    /**
     * Accepts null and no-transaction states; a failure is logged and never thrown.
     */
    public static void endTransactionSafely(SQLiteDatabase database) {
        try {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception((String) com.welderex.framework.repo.db.api.DbTags.tag.getValue(), exception);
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
            WelderexLogApi.INSTANCE.exception((String) com.welderex.framework.repo.db.api.DbTags.tag.getValue(), exception);
            return false;
        }
    }

    /**
     * True gives the writable database, false the readable one.
     */
    public static SQLiteDatabase getDatabase(boolean bl) {
        AppBaseApplication.Companion.getClass();

        Object helper = AppContextHolder.getInstance().dbHelper;
        SQLiteDatabase sqLiteDatabase = !bl
                ? ((com.welderex.framework.repo.db.helper.DbOpenHelper) ((LazyValue) helper).getValue()).getReadableDatabase()
                : ((com.welderex.framework.repo.db.helper.DbOpenHelper) ((LazyValue) helper).getValue()).getWritableDatabase();
        return sqLiteDatabase;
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
