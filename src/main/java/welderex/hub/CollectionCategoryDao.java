/*
 * Keeps favorite-category rows in table_scb_categoery_new, keyed by uid, type and fid. Adding
 * writes a row with state 1, while renaming and weight updates set state 2. Deleting either
 * removes the rows or marks them with state 3, always in the category table and table_scb_word_new
 * together. Each method holds the lock of the single instance, so writes never interleave.
 * Exceptions are logged under "DaoCollectionCategoryOps" and turned into null or false.
 */
package welderex.hub;

import com.welderex.collection.pojo.FavoriteCategory;
import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;

import org.sqlite.database.sqlite.SQLiteDatabase;

public final class CollectionCategoryDao {
    /**
     * Shared lock object: the static methods synchronize on it explicitly and the instance methods
     * do so by being synchronized.
     */
    public static final CollectionCategoryDao instance = new CollectionCategoryDao();

    public static FavoriteCategory addCollection(int type, int fid, String uid, String collectionName, String createTime) {
        // Static so callers reach it through the class; the lock is still the shared instance.
        synchronized (instance) {

        FavoriteCategory category = null;
        try {
            // The duplicate check looks at uid, type and name but not fid, so a second category
            // with the same name returns null and writes nothing.
            if (!DatabaseExtensions.hasCategory(new String[]{uid, String.valueOf(type), collectionName})) {
                String message = "[scb] addCollectionFidOptimized() type=" + type + " fid=" + fid + " collectionName=" + collectionName + " createTime=" + createTime;

                WelderexLogApi.INSTANCE.dLog(message);

                // The final "1" is the state stored for a newly added row.
                String[] args = new String[]{uid, String.valueOf(type), String.valueOf(fid), collectionName, createTime, "1"};

                // Write failures are logged and give null instead of a category object.
                try {
                    SQLiteDatabase database = WelderexAppDBApi.Companion.getDatabase(true);
                    // When no database is available, nothing is written, yet a category object is
                    // still built and returned.
                    if (database != null) {
                        database.execSQL("\n            REPLACE INTO table_scb_categoery_new\n            (uid, type, fid, name, modify_time, state) VALUES (?, ?, ?, ?, ?, ?)\n        ", args);
                    }
                } catch (Exception e) {
                    WelderexLogApi.INSTANCE.exception("DaoCollectionCategoryOps", e);
                    return null;
                }

                // The returned object carries only name, fid and type; uid and createTime are not
                // set on it.
                FavoriteCategory favoriteCategory = new FavoriteCategory();
                favoriteCategory.setName(collectionName);
                favoriteCategory.setFid(fid);
                favoriteCategory.setType(type);
                category = favoriteCategory;
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionCategoryOps", e);
        }

        return category;
        }
    }

    public final synchronized void deleteCollection(int type, int fid, String uid) {

        try {
            // A missing row yields null, which becomes -1 below and so leads to the delete branch.
            Integer storedState = DatabaseExtensions.queryInt("\n            SELECT state FROM table_scb_categoery_new\n            WHERE uid = ? AND type = ? AND fid = ?\n        ",
                    new String[]{uid, String.valueOf(type), String.valueOf(fid)});
            int state;
            if (storedState != null) {
                state = storedState;
            } else {
                state = -1;
            }
            String ts = WelderexAppEnvApi.Companion.getTs();

            // This method gets its database from DatabaseProvider; when that is null it returns
            // without touching either table.
            SQLiteDatabase database = DatabaseProvider.getDatabase(true);
            if (database == null) {
                return;
            }

            // Both tables change inside one transaction. endTransaction in the finally block
            // commits only if setTransactionSuccessful was reached, so an exception leaves both
            // tables unchanged.
            database.beginTransaction();

            try {
                // Rows in state 1 (or missing) are removed outright; other rows get state 3.
                if (state >= 0 && state != 1) {
                    // For a stored state of 2, both tables get state "3" and the new timestamp;
                    // the same argument array serves both statements.
                    String[] updateArgs = new String[]{"3", ts.toString(), uid, String.valueOf(type), String.valueOf(fid)};

                    database.execSQL("\n            UPDATE table_scb_categoery_new\n            SET state = ?, modify_time = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", updateArgs);

                    database.execSQL("\n            UPDATE table_scb_word_new\n            SET state = ?, modify_time = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", updateArgs);
                } else {
                    String[] deleteArgs = new String[]{uid, String.valueOf(type), String.valueOf(fid)};

                    database.execSQL("\n            DELETE FROM table_scb_categoery_new\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", deleteArgs);

                    database.execSQL("\n            DELETE FROM table_scb_word_new\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", deleteArgs);
                }

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionCategoryOps", e);
        }
    }

    public final synchronized boolean renameCollection(int type, int fid, String uid, String newName) {

        boolean renamed = false;
        try {
            // The rename is refused when the new name already exists for this uid and type. This
            // includes renaming a category to its own current name, which returns false.
            if (DatabaseExtensions.hasCategory(new String[]{uid, String.valueOf(type), newName})) {
                return false;
            } else {
                // State "2" is written together with the new name and timestamp.
                String[] args = new String[]{newName, WelderexAppEnvApi.Companion.getTs(), "2", uid, String.valueOf(type), String.valueOf(fid)};

                int affectedRows = DatabaseExtensions.executeWriteSafe("\n            UPDATE table_scb_categoery_new\n            SET name = ?, modify_time = ?, state = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", args);

                // True only when some row matched uid, type and fid; no match leaves renamed
                // false.
                if (affectedRows > 0) {
                    renamed = true;
                }
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionCategoryOps", e);
        }
        return renamed;
    }

    /**
     * Static, but it locks the same instance as the synchronized instance methods, so it cannot
     * overlap them.
     */
    public static boolean updateCollectionWeight(String uid, int type, int fid, double weight) {
        synchronized (instance) {

        WelderexLogApi.INSTANCE.info("DaoCollectionCategoryOps", "[weight] updateCollectionWeightOptimized() fid=" + fid + " to weight=" + weight);
        boolean updated = false;
        try {
            // The weight is stored as its String.valueOf text, so 1.5 is sent as "1.5".
            String[] args = new String[]{String.valueOf(weight), WelderexAppEnvApi.Companion.getTs(), "2", uid, String.valueOf(type), String.valueOf(fid)};

            int affectedRows = DatabaseExtensions.executeWriteSafe("\n            UPDATE table_scb_categoery_new\n            SET wt = ?, modify_time = ?, state = ?\n            WHERE uid = ? AND type = ? AND fid = ?\n        ", args);

            // Returns false both when no row matches and when the write throws.
            if (affectedRows > 0) {
                updated = true;
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DaoCollectionCategoryOps", e);
        }

        return updated;
        }
    }

}
