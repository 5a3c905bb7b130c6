/*
 * Reads and writes the current user's book collection flags, reading progress and text underlines
 * in the app's SQLite database, always keyed by the logged-in uid. Writers synchronize on the
 * shared daoBookReader instance; readers take no lock. State 1 marks a live row and state 3 a
 * removed one, and every query skips state 3, so removal hides rows rather than deleting them.
 * Database failures are logged and swallowed: writes become no-ops, and reads return false, null,
 * or whatever rows were gathered before the failure.
 */
package welderex.hub;

import android.database.Cursor;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.pojo.BookRecordBean;
import cn.telleto.android.digitize.pojo.ReadTextUnderlineBean;
import cn.telleto.android.digitize.repo.impl.DaoBookReaderConstants;

import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;
import java.util.List;

import org.sqlite.database.sqlite.SQLiteDatabase;

public abstract class BookRecordStore {
    /**
     * Writes a state 1 row with the current timestamp for this user and book using SQLite's
     * replace, which deletes any row that conflicts on a unique key before it inserts.
     */
    public static void addToCollection(String str) {
        NullChecks.checkNotNullParameter(str, "bookId");
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        synchronized (daoBookReader) {
            NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
            try {
                // getClass() throws if the app logger is null; the catch below turns that into a
                // logged exception, and the statement is skipped.
                BaseApplication.Companion.getAppLogger().getClass();
                SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(true);
                // A null database is skipped silently, so the call does nothing and logs nothing.
                if (database != null) {
                    database.execSQL("replace into table_book_collection_info(uid,bookId,modify_time,state) values (?,?,?,?);", new Object[]{currentLoginUserUid, str, WelderexAppEnvApi.Companion.getTs(), 1});
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
            }
        }
    }

    /**
     * Returns true when at least one row for this user and book has a state other than 3. For
     * example, after addToCollection the count is 1 and the result is true; after
     * removeFromCollection that row has state 3, the count is 0 and the result is false.
     */
    public static boolean isCollected(String str) {
        Cursor rawQuery = null;
        NullChecks.checkNotNullParameter(str, "bookId");
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
        boolean z = false;
        try {
            BaseApplication.Companion.getAppLogger().getClass();
            // Passes false to getDatabase, where every other method here passes true.
            SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(false);
            rawQuery = database != null ? database.rawQuery("select count(*) from table_book_collection_info where uid=? and bookId=? and state!=? order by modify_time desc;", new String[]{currentLoginUserUid, str, "3"}) : null;
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(rawQuery)) {
                NullChecks.checkNotNull(rawQuery);
                rawQuery.moveToFirst();
                if (!rawQuery.isAfterLast() && rawQuery.getInt(0) > 0) {
                    z = true;
                }
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
        } finally {
            // Closing the cursor in finally releases it on every path, including the path where an
            // exception was logged.
            WelderexAppDBApi.Companion.closeCursor(rawQuery);
        }
        return z;
    }

    /**
     * Soft-deletes by setting state 3 on every row for this user and book, and stamps modify_time
     * with server time rather than the getTs value the inserts use; if no row matches, nothing
     * changes.
     */
    public static void removeFromCollection(String str) {
        NullChecks.checkNotNullParameter(str, "bookId");
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        synchronized (daoBookReader) {
            NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
            try {
                BaseApplication.Companion.getAppLogger().getClass();
                SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(true);
                if (database != null) {
                    database.execSQL("update table_book_collection_info set modify_time=?,state=? where uid=? and bookId=?;", new Object[]{Long.valueOf(WelderexAppEnvApi.Companion.getServertime()), 3, currentLoginUserUid, str});
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
            }
        }
    }

    /**
     * Returns the newest non-removed reading record for this user whose dtype equals the argument,
     * or null when none exists or the query fails. Only the first row in descending modify_time
     * order is read, so older records for the same dtype are ignored. A null argument throws at
     * toString inside the try, which is logged and yields null.
     */
    public static BookRecordBean getLastReadRecord(String str) {
        BookRecordBean bookRecordBean = null;
        Cursor cursor = null;
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
        try {
            BaseApplication.Companion.getAppLogger().getClass();
            SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(true);
            if (database != null) {
                cursor = database.rawQuery("select * from table_book_read_record where uid=? and state!=? and dtype=? order by modify_time desc;", new String[]{currentLoginUserUid, "3", str.toString()});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.checkNotNull(cursor);
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    String string = cursor.getString(cursor.getColumnIndex("chapter"));
                    // The text length column becomes the record's progress, and pagemax becomes
                    // the chapter page count.
                    String string2 = cursor.getString(cursor.getColumnIndex("length"));
                    int page = cursor.getInt(cursor.getColumnIndex("page"));
                    int pageMax = cursor.getInt(cursor.getColumnIndex("pagemax"));
                    long j = cursor.getLong(cursor.getColumnIndex("modify_time"));
                    BookRecordBean bookRecordBean2 = new BookRecordBean();
                    bookRecordBean2.setDtype(str);
                    bookRecordBean2.setChapterID(string);
                    bookRecordBean2.setProgress(string2);
                    bookRecordBean2.setPageInChapter(page);
                    bookRecordBean2.setChapterPageCount(pageMax);
                    bookRecordBean2.setModifyTime(j);
                    bookRecordBean = bookRecordBean2;
                }
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
        return bookRecordBean;
    }

    /**
     * Returns this user's non-removed underlines for the given dtype, limited to type 99 and
     * sorted by start position ascending; underlines saved with any other type are never returned
     * here.
     */
    public static List getReadUnderlines(String str) {
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            BaseApplication.Companion.getAppLogger().getClass();
            SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(true);
            if (database != null) {
                cursor = database.rawQuery("select * from table_read_user_underline where uid=? and state!=? and dtype=? and type=? order by start asc;", new String[]{currentLoginUserUid, "3", String.valueOf(str), String.valueOf(99)});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.checkNotNull(cursor);
                cursor.moveToFirst();
                // Each row becomes one ReadTextUnderlineBean. If a row throws, for instance on a
                // null chapter, the loop stops and the beans already added are still returned.
                while (!cursor.isAfterLast()) {
                    String string = cursor.getString(cursor.getColumnIndex("chapter"));
                    int start = cursor.getInt(cursor.getColumnIndex("start"));
                    int end = cursor.getInt(cursor.getColumnIndex("end"));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    long j = cursor.getLong(cursor.getColumnIndex("modify_time"));
                    String valueOf = String.valueOf(str);
                    NullChecks.checkNotNull(string);
                    ReadTextUnderlineBean readTextUnderlineBean = new ReadTextUnderlineBean(valueOf, string, type, start, end);
                    readTextUnderlineBean.setModifyTime(j);
                    arrayList.add(readTextUnderlineBean);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
        // Returns a new list built from the collected beans, empty when no rows matched.
        return kotlin.collections.CollectionsKt.toList(arrayList);
    }

    /**
     * Stores reading progress for the bean's dtype with state 1 and the current timestamp through
     * replace, so a later getLastReadRecord for that dtype can pick it up as the newest row.
     */
    public static void saveReadRecord(BookRecordBean bookRecordBean) {
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        // All four writers here lock this same monitor, so their SQL never runs concurrently
        // within the process.
        synchronized (daoBookReader) {
            NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
            try {
                BaseApplication.Companion.getAppLogger().getClass();
                SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(true);
                if (database != null) {
                    database.execSQL("replace into table_book_read_record(uid,dtype,chapter,length,page,pagemax,modify_time,state) values (?,?,?,?,?,?,?,?);", new Object[]{currentLoginUserUid, bookRecordBean.getDtype(), bookRecordBean.getChapterID(), bookRecordBean.getProgress(), Integer.valueOf(bookRecordBean.getPageInChapter()), Integer.valueOf(bookRecordBean.getChapterPageCount()), WelderexAppEnvApi.Companion.getTs(), 1});
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
            }
        }
    }

    /**
     * Stores one underline with its own type value, the current timestamp and state 1; only type
     * 99 rows are read back later by getReadUnderlines.
     */
    public static void saveReadUnderline(ReadTextUnderlineBean readTextUnderlineBean) {
        String currentLoginUserUid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid();
        ReadingSyncStore daoBookReader = DaoBookReaderConstants.daoBookReader;
        synchronized (daoBookReader) {
            NullChecks.checkNotNullParameter(currentLoginUserUid, "uid");
            try {
                BaseApplication.Companion.getAppLogger().getClass();
                SQLiteDatabase database = ApplicationHolder.getApplication2().getDatabase(true);
                if (database != null) {
                    database.execSQL("replace into table_read_user_underline(uid,dtype,chapter,start,end,type,modify_time,state) values (?,?,?,?,?,?,?,?);", new Object[]{currentLoginUserUid, readTextUnderlineBean.getDtype(), readTextUnderlineBean.getChapterId(), Integer.valueOf(readTextUnderlineBean.getStartPos()), Integer.valueOf(readTextUnderlineBean.getEndPos()), Integer.valueOf(readTextUnderlineBean.getType()), WelderexAppEnvApi.Companion.getTs(), 1});
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(ReadingSyncStore.getLogTag(), e);
            }
        }
    }
}
