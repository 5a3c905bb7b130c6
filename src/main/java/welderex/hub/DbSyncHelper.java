/*
 * Moves records saved under uid "0" in two SQLite tables to a given user. Each method reads the
 * uid 0 rows and copies every row the user lacks, matched by dtype and uwid. It then deletes all
 * uid 0 rows inside one transaction. Both methods are synchronized on the instance, so they never
 * interleave on one helper. Failures are logged and swallowed.
 */
package welderex.hub;

import android.database.Cursor;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.repo.database.impl.GameItemRepo;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.repo.db.api.DbApiHolder;
import com.welderex.log.api.WelderexLogApi;

import org.sqlite.database.sqlite.SQLiteDatabase;

public final class DbSyncHelper {
    // Copies the rows stored under uid 0 to the given user where the user has no such row yet, then deletes the uid 0 rows.
    public final synchronized void syncWrongSets(String uid) {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            BaseApplication.Companion.getAppLogger().getClass();
            ApplicationHolder.getApplication2();
            DbApiHolder.instance.getClass();
            database = DatabaseHelper.getDatabase(true);
            if (database != null) {
                cursor = database.rawQuery("select * from table_wrong_set_info where uid=?;", new String[]{"0"});
            } else {
                cursor = null;
            }
            // One timestamp is taken per pass and written as modify_time on every copied row,
            // instead of the row's old time.
            String ts = WelderexAppEnvApi.Companion.getTs();
            if (database != null) {
                database.beginTransaction();
            }
            // With no uid 0 rows, nothing is copied or deleted, but the transaction is still
            // marked successful.
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.checkNotNull(cursor);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        int uwid = cursor.getInt(cursor.getColumnIndex("uwid"));
                        String lessonId = cursor.getString(cursor.getColumnIndex("lessonId"));
                        String word = cursor.getString(cursor.getColumnIndex("word"));
                        String uwidIndex = cursor.getString(cursor.getColumnIndex("uwidIndex"));
                        int dtype = cursor.getInt(cursor.getColumnIndex("dtype"));
                        int state = cursor.getInt(cursor.getColumnIndex("state"));
                        Cursor existing;
                        if (database != null) {
                            // A row counts as already present when the target user has one with
                            // the same dtype and uwid. Other columns are not compared.
                            existing = database.rawQuery("select * from table_wrong_set_info where uid=? and dtype=? and uwid=?;", new String[]{uid, String.valueOf(dtype), String.valueOf(uwid)});
                        } else {
                            existing = null;
                        }
                        try {
                            if (!WelderexAppDBApi.Companion.isCursorNotEmpty(existing) && database != null) {
                                // A null lessonId, word or uwidIndex throws here. Control then
                                // jumps to the catch, which skips setTransactionSuccessful for the
                                // whole pass.
                                NullChecks.checkNotNull(lessonId);
                                NullChecks.checkNotNull(word);
                                NullChecks.checkNotNull(uwidIndex);
                                database.execSQL("replace into table_wrong_set_info(uid,uwid,lessonId,dtype,modify_time,state,word,uwidIndex) VALUES(?,?,?,?,?,?,?,?);", new Object[]{uid, Integer.valueOf(uwid), lessonId, Integer.valueOf(dtype), ts, Integer.valueOf(state), word, uwidIndex});
                            }
                        } finally {
                            // Closes each per-row lookup cursor as the loop moves on, even when
                            // the insert throws.
                            WelderexAppDBApi.Companion.closeCursor(existing);
                        }
                        cursor.moveToNext();
                    }
                    if (database != null) {
                        // Removes every uid 0 row, including the ones not copied. Where both users
                        // had a match, the target user's row is the one kept.
                        database.execSQL("delete from table_wrong_set_info where uid=?;", new Object[]{0});
                    }
                }
            }
            if (database != null) {
                // Reached only when every step above finished without an exception.
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // The exception stops here, so callers cannot tell a failed sync from an empty one.
            WelderexLogApi.INSTANCE.exception(GameItemRepo.logTag, e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
            // Runs on both the success and the failure path, after the outer cursor is closed.
            WelderexAppDBApi.Companion.commitTransaction(database);
        }
    }

    // Copies the rows stored under uid 0 to the given user where the user has no such row yet, then deletes the uid 0 rows.
    public final synchronized void syncGameItems(String uid) {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            BaseApplication.Companion.getAppLogger().getClass();
            ApplicationHolder.getApplication2();
            DbApiHolder.instance.getClass();
            database = DatabaseHelper.getDatabase(true);
            if (database != null) {
                cursor = database.rawQuery("select * from table_game_item_info where uid=?;", new String[]{"0"});
            } else {
                cursor = null;
            }
            String ts = WelderexAppEnvApi.Companion.getTs();
            if (database != null) {
                database.beginTransaction();
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.checkNotNull(cursor);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        int result = cursor.getInt(cursor.getColumnIndex("result"));
                        int uwid = cursor.getInt(cursor.getColumnIndex("uwid"));
                        String lessonId = cursor.getString(cursor.getColumnIndex("lessonId"));
                        int dtype = cursor.getInt(cursor.getColumnIndex("dtype"));
                        long during = cursor.getLong(cursor.getColumnIndex("during"));
                        int state = cursor.getInt(cursor.getColumnIndex("state"));
                        Cursor existing;
                        if (database != null) {
                            existing = database.rawQuery("select * from table_game_item_info where uid=? and dtype=? and uwid=?;", new String[]{uid, String.valueOf(dtype), String.valueOf(uwid)});
                        } else {
                            existing = null;
                        }
                        try {
                            // Same rule as the other table. Only lessonId is checked for null,
                            // because result, during and state are read as numbers.
                            if (!WelderexAppDBApi.Companion.isCursorNotEmpty(existing) && database != null) {
                                NullChecks.checkNotNull(lessonId);
                                database.execSQL("replace into table_game_item_info(uid,uwid,result,lessonId,dtype,during,state,modify_time) values (?,?,?,?,?,?,?,?);", new Object[]{uid, Integer.valueOf(uwid), Integer.valueOf(result), lessonId, Integer.valueOf(dtype), Long.valueOf(during), Integer.valueOf(state), ts});
                            }
                        } finally {
                            WelderexAppDBApi.Companion.closeCursor(existing);
                        }
                        cursor.moveToNext();
                    }
                    if (database != null) {
                        // As in the other method, this deletes every uid 0 row once the loop ends,
                        // whether or not it was copied.
                        database.execSQL("delete from table_game_item_info where uid=?;", new Object[]{0});
                    }
                }
            }
            if (database != null) {
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(GameItemRepo.logTag, e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
            WelderexAppDBApi.Companion.commitTransaction(database);
        }
    }
}
