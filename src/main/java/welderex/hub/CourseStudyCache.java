/*
 * Keeps per-user course product rows in table_user_course_product_info and filters course types
 * against a set of keys read once from a bundled JSON asset. recordCourseTime writes a row with
 * state 1 when none exists for the current user and type, or state 2 when one does.
 * clearCourseProduct deletes a state 1 row and otherwise marks it state 3, and hasUnfinishedCourse
 * reports whether a row not in state 3 exists. Each entry point trims the type, rejects blank
 * input and calls isDtypeAllowed, which loads the allowed set on first use. The two writing
 * methods synchronize on the shared DAO and return false after logging any exception.
 */
package welderex.hub;

import android.database.Cursor;

import cn.telleto.android.digitize.repo.database.impl.CourseStudyBookDaoHolder;

import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppFileApi;
import com.welderex.log.api.WelderexLogApi;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptySet;

import org.json.JSONObject;
import org.sqlite.database.sqlite.SQLiteDatabase;

public final class CourseStudyCache {

    /**
     * Returns true once the SQL has run, even when no matching row existed; false for blank or
     * disallowed types and on any exception.
     */
    public final boolean clearCourseProduct(String dtype) {
        String dtypeTrim = kotlin.text.StringsKt.trim((CharSequence) dtype).toString();
        if (dtypeTrim.length() == 0 || !isDtypeAllowed(dtypeTrim)) {
            return false;
        }
        CourseProductSyncStore dao = CourseStudyBookDaoHolder.dao;
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        // Locking the shared DAO keeps the state read and the following delete or update from
        // interleaving with recordCourseTime.
        synchronized (dao) {
            try {
                AppContextProvider.ensureContext();
                SQLiteDatabase database = DatabaseProvider.getDatabase(true);
                dao.ensureTable(database);
                Cursor cursor;
                // With a null database the cursor stays null, state becomes -1 and both writes are
                // skipped, yet the method still returns true.
                if (database != null) {
                    cursor = database.rawQuery("select state from table_user_course_product_info where uid=? and dtype=?",
                            new String[]{currentLoginUserUid, dtypeTrim});
                } else {
                    cursor = null;
                }
                WelderexAppDBApi.Companion companion = WelderexAppDBApi.Companion;
                int state;
                if (companion.isCursorNotEmpty(cursor)) {
                    cursor.moveToFirst();
                    state = cursor.getInt(cursor.getColumnIndex("state"));
                } else {
                    // -1 marks a missing row; it is not 1, so the update branch runs and matches
                    // nothing.
                    state = -1;
                }
                companion.closeCursor(cursor);
                // a row in state 1 is deleted, any other row is marked with state 3
                if (state == 1) {
                    // Example: a type recorded once holds state 1, and here its row is removed
                    // outright.
                    if (database != null) {
                        database.execSQL("delete from table_user_course_product_info where uid=? and dtype=?;",
                                new String[]{currentLoginUserUid, dtypeTrim});
                    }
                } else if (database != null) {
                    // A row in state 2 becomes state 3 with a fresh modify_time from getTs, and
                    // hasUnfinishedCourse then ignores it.
                    database.execSQL("update table_user_course_product_info set state=?,modify_time=? where uid=? and dtype=?;",
                            new Object[]{Integer.valueOf(3), WelderexAppEnvApi.Companion.getTs(), currentLoginUserUid,
                            dtypeTrim});
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(CourseProductSyncStore.Companion.getDatabaseName(), e);
                return false;
            }
        }
        return true;
    }

    /**
     * The unsynchronized check skips the lock once the set is loaded, and the recheck inside the
     * lock stops two threads from both reading the asset. The set is stored before the flag is
     * raised.
     */
    public final void initCacheOnce() {
        if (CourseStudyCacheHolder.loaded) {
            return;
        }
        synchronized (this) {
            if (!CourseStudyCacheHolder.loaded) {
                CourseStudyCache instance = CourseStudyCacheHolder.INSTANCE;
                CourseStudyCacheHolder.allowedDtypes = loadStructureItemKeys();
                CourseStudyCacheHolder.loaded = true;
                return;
            }
        }
    }

    public final boolean isDtypeAllowed(String dtype) {
        initCacheOnce();
        Set allowed = CourseStudyCacheHolder.allowedDtypes;
        // An empty set, as returned when the asset is missing or unreadable, allows every type;
        // with keys {a, b}, the type c is rejected.
        return allowed.isEmpty() || allowed.contains(dtype);
    }

    /**
     * Unlike the writing methods, it takes the uid from the caller, does not lock the DAO and asks
     * for the database with false.
     */
    public final boolean hasUnfinishedCourse(String uid, String dtype) {
        Cursor cursor = null;
        String dtypeTrim;
        // A null type becomes empty and the method returns false.
        dtypeTrim = dtype != null ? kotlin.text.StringsKt.trim((CharSequence) dtype).toString() : null;
        if (dtypeTrim == null) {
            dtypeTrim = "";
        }
        if (dtypeTrim.length() == 0) {
            return false;
        }
        if (!isDtypeAllowed(dtypeTrim)) {
            return false;
        }
        CourseProductSyncStore dao = CourseStudyBookDaoHolder.dao;
        try {
            AppContextProvider.ensureContext();
            SQLiteDatabase database = DatabaseProvider.getDatabase(false);
            dao.ensureTable(database);
            if (database != null) {
                // Rows in state 3 are excluded, so a row in state 1 or 2, or any other value but
                // 3, counts as unfinished.
                cursor = database.rawQuery("select * from table_user_course_product_info where uid=? and dtype=? and state!=?",
                        new String[]{uid, dtypeTrim, "3"});
            }
            WelderexAppDBApi.Companion companion = WelderexAppDBApi.Companion;
            if (!companion.isCursorNotEmpty(cursor)) {
                return false;
            }
            cursor.moveToFirst();
            return true;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(CourseProductSyncStore.Companion.getDatabaseName(), e);
            return false;
        } finally {
            // Closes the cursor on every return path, including the early false and the exception
            // path.
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
    }

    public final boolean recordCourseTime(String dtype, long modifyTime) {
        String dtypeTrim = kotlin.text.StringsKt.trim((CharSequence) dtype).toString();
        if (dtypeTrim.length() == 0 || !isDtypeAllowed(dtypeTrim)) {
            return false;
        }
        CourseProductSyncStore dao = CourseStudyBookDaoHolder.dao;
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        synchronized (dao) {
            try {
                AppContextProvider.ensureContext();
                SQLiteDatabase database = DatabaseProvider.getDatabase(true);
                dao.ensureTable(database);
                Cursor cursor;
                if (database != null) {
                    cursor = database.rawQuery("select * from table_user_course_product_info where uid=? and dtype=?",
                            new String[]{currentLoginUserUid, dtypeTrim});
                } else {
                    cursor = null;
                }
                WelderexAppDBApi.Companion companion = WelderexAppDBApi.Companion;
                // modifyTime is in milliseconds, the table stores seconds
                if (companion.isCursorNotEmpty(cursor)) {
                    // The cursor is closed before the write in either branch.
                    companion.closeCursor(cursor);
                    if (database != null) {
                        database.execSQL("replace into table_user_course_product_info(uid,dtype,modify_time,state) values (?,?,?,?);",
                                new Object[]{currentLoginUserUid, dtypeTrim, Long.valueOf(modifyTime / 1000), Integer.valueOf(2)});
                    }
                } else {
                    companion.closeCursor(cursor);
                    if (database != null) {
                        database.execSQL("replace into table_user_course_product_info(uid,dtype,modify_time,state) values (?,?,?,?);",
                                new Object[]{currentLoginUserUid, dtypeTrim, Long.valueOf(modifyTime / 1000), Integer.valueOf(1)});
                    }
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(CourseProductSyncStore.Companion.getDatabaseName(), e);
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the keys of the asset's items object, trimmed and in iteration order, dropping
     * blank ones. Missing or empty text, a missing items object or any parse error gives an empty
     * set.
     */
    public static Set loadStructureItemKeys() {
        String text = WelderexAppFileApi.Companion.getAssetFileText("json/home_structure_detailed.json");

        if (text == null || text.length() == 0) {
            return EmptySet.INSTANCE;
        }
        Object result;
        try {
            JSONObject optJSONObject = new JSONObject(text).optJSONObject("items");
            Object keys;
            if (optJSONObject == null) {
                keys = EmptySet.INSTANCE;
            } else {
                AbstractCollection newKeys = new LinkedHashSet<>();
                Iterator<String> it = optJSONObject.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    // Example: the key " math " is stored as "math", while a key made only of
                    // spaces is dropped.
                    String key = next != null ? kotlin.text.StringsKt.trim((CharSequence) next.toString()).toString() : null;
                    if (key == null) {
                        key = "";
                    }
                    if (key.length() > 0) {
                        newKeys.add(key);
                    }
                }
                keys = newKeys;
            }
            result = keys;
        } catch (Throwable th) {
            // The caught throwable is kept in result, in the style of Kotlin's runCatching, and
            // told apart below by an instanceof test.
            result = th;
        }

        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            WelderexLogApi.INSTANCE.exception("DBCourseStudyBookApi", error);
        }
        if (error != null) {
            return EmptySet.INSTANCE;
        }
        return (Set) result;
    }
}
