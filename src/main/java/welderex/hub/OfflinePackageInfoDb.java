/*
 * Reads and clears the local version recorded for an offline package in
 * table_offline_package_info, keyed by id and package name. Both methods get the database from
 * DatabaseHelper and skip the SQL when none is returned. Any exception is logged under
 * OfflinePackageDao's tag instead of being thrown.
 */
package welderex.hub;

import android.database.Cursor;

import cn.telleto.android.digitize.app.BaseApplication;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.repo.db.api.DbApiHolder;
import com.welderex.log.api.WelderexLogApi;

import org.sqlite.database.sqlite.SQLiteDatabase;

public abstract class OfflinePackageInfoDb {
    /** Resets the stored local version of the given package to an empty string. */
    public static void setLocalVersion(String id, String packagename) {
        // A null id or package name leaves the table untouched. Writes hold
        // OfflinePackageDao, the package table's lock, so they do not interleave.
        if (packagename == null || id == null) {
            return;
        }
        synchronized (OfflinePackageDao.INSTANCE) {
            try {
                BaseApplication.Companion.getClass();
                ApplicationHolder.get();
                DbApiHolder.Companion.getClass();
                // true is passed for this update, and false for the read in getLocalVersion.
                SQLiteDatabase database = DatabaseHelper.getDatabase(true);
                if (database != null) {
                    // The values are bound as parameters, and a row changes only if both id and
                    // package name match.
                    database.execSQL("update table_offline_package_info set localver=? where id=? and packagename=?;", new String[]{"", id, packagename});
                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(OfflinePackageDao.getLogTag(), e);
            }
        }
    }

    /**
     * Returns the localver column of the first row matching id and package name, or null when
     * there is no such row, no database, or an error.
     */
    public static String getLocalVersion(String id, String packagename) {
        Cursor cursor = null;
        try {
            BaseApplication.Companion.getClass();
            ApplicationHolder.get();
            DbApiHolder.Companion.getClass();
            SQLiteDatabase database = DatabaseHelper.getDatabase(false);
            if (database != null) {
                cursor = database.rawQuery("select * from table_offline_package_info where id=? and packagename=?;", new String[]{id, packagename});
            }
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("localver"));
            }
            return null;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(OfflinePackageDao.getLogTag(), e);
            return null;
        } finally {
            // Runs on every return path, including the null and error ones, so the cursor always
            // reaches closeCursor.
            WelderexAppDBApi.Companion.closeCursor(cursor);
        }
    }
}
