/*
 * Copies and moves rows of table_learning_info in the database opened for writing.
 * copyLearningInfoBySource duplicates one source's rows under other sources, limited per target to
 * the uwids given for it, with one INSERT OR IGNORE ... SELECT per target.
 * migrateGuestLearningInfo moves guest rows (uid "0") to a real uid inside one transaction,
 * keeping rows the user already has. Both methods are synchronized on the helper instance, such as
 * CommonStudyDaoHolder.dao, so calls through it run one at a time, and both log failures under
 * getTag instead of throwing.
 */
package cn.telleto.android.digitize.repo.database.impl;

import android.database.Cursor;

import cn.telleto.android.digitize.app.BaseApplication;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.repo.db.api.DbApiHolder;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ApplicationHolder;
import welderex.hub.CollectionUtils;
import welderex.hub.DatabaseHelper;
import welderex.hub.ListUtils;
import welderex.hub.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import org.sqlite.database.sqlite.SQLiteDatabase;

public final class CommonStudyDaoHelper {

    /**
     * Resolves the lazy tag in CommonStudyDaoHolder on first call; both methods pass it when
     * logging exceptions.
     */
    public static String getTag() {
        return (String) CommonStudyDaoHolder.tag.getValue();
    }

    /**
     * 将fromSource的学习记录复制到其他source
     *
     * @param fromSource 被复制学习记录的source
     * @param targetSources 目标source集合
     * @param targetUwids 各目标source需要复制的uwid
     */
    public final synchronized void copyLearningInfoBySource(String fromSource, List targetSources, LinkedHashMap targetUwids) {
        // This check sits outside the try, so a null targetSources throws instead of being logged;
        // an empty list returns before the database is opened.
        if (targetSources.isEmpty()) return;

        String tableName = "table_learning_info";
        try {
            ApplicationHolder.getApplication2();
            DbApiHolder.Companion.getClass();
            SQLiteDatabase database = DatabaseHelper.getDatabase(true);

            Iterable iterable = (Iterable) targetSources;
            ArrayList mapped = new ArrayList(targetSources.size());
            for (String item : (Iterable<String>) iterable) {
                mapped.add(kotlin.text.StringsKt.trim((CharSequence) item).toString());
            }

            ArrayList filtered = new ArrayList();
            for (Object obj : mapped) {
                String source = (String) obj;
                // Targets are trimmed, then empty ones and fromSource itself are dropped, and
                // distinct below keeps one of each: for fromSource "a", [" b", "b", "", "a"] gives
                // ["b"].
                if (source.length() > 0 && !source.equals(fromSource)) {
                    filtered.add(obj);
                }
            }

            for (String source : (List<String>) kotlin.collections.CollectionsKt.distinct(filtered)) {
                List uwids = null;
                // The map is looked up by the trimmed source name and its blank uwids are dropped;
                // a target with no entry or only blank uwids is skipped, so no call ever copies
                // every row of fromSource.
                Set set = (Set) targetUwids.get(source);
                if (set != null) {
                    Iterable setIterable = set;
                    ArrayList filteredList = new ArrayList();
                    for (Object o : setIterable) {
                        String str = (String) o;
                        if (!kotlin.text.StringsKt.isBlank(str)) filteredList.add(o);
                    }
                    uwids = filteredList;
                }
                if (uwids == null) uwids = EmptyList.INSTANCE;
                if (uwids.isEmpty()) continue;

                StringBuilder query = new StringBuilder();
                // INSERT OR IGNORE skips any copied row that would break a uniqueness constraint,
                // leaving the conflicting target row as it is.
                query.append("INSERT OR IGNORE INTO ").append(tableName)
                        .append("(uid,source,zero_time,uwid,status,type,state,modify_time) ")
                        .append("SELECT uid, ?, zero_time, uwid, status, type, state, modify_time ")
                        .append("FROM ").append(tableName).append(" WHERE source=?");

                if (!((Collection) uwids).isEmpty()) {
                    // One placeholder per uwid: three uwids give " AND uwid IN (?,?,?)".
                    query.append(" AND uwid IN (").append(
                            kotlin.collections.CollectionsKt.joinToString((Iterable) uwids, ",", "", "", -1, "...", it -> "?")
                    ).append(")");
                }
                query.append(";");

                String sql = query.toString();
                NullChecks.checkNotNullExpressionValue(sql, "toString(...)");

                // 参数依次为：新记录的source、被复制记录的source、uwid列表
                ArrayList pairParams = new ArrayList(java.util.Arrays.asList(source, fromSource));
                // Example: target "b", fromSource "a" and uwids [u1, u2] give params [b, a, u1,
                // u2], matching the SELECT's ?, then WHERE source=?, then the IN list.
                pairParams.addAll((Collection) uwids);

                Object[] params = pairParams.toArray(new Object[0]);

                // With no database every statement is still built but none is run.
                if (database != null) {
                    database.execSQL(sql, params);
                }
            }
        } catch (Exception e) {
            // There is no transaction around the loop: a failure on one target is logged here,
            // earlier targets stay copied and later ones are not tried.
            WelderexLogApi.INSTANCE.exception(getTag(), e);
        }
    }

    /**
     * 将游客(uid=0)的学习记录迁移到指定用户
     *
     * @param uid 目标用户uid
     */
    public final synchronized void migrateGuestLearningInfo(String uid) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            ApplicationHolder.getApplication2();
            DbApiHolder.Companion.getClass();
            database = DatabaseHelper.getDatabase(true);

            if (database != null) {
                // Guest rows are read before the transaction starts; the loop walks this cursor
                // while writing to the same table.
                cursor = database.rawQuery("select * from table_learning_info where uid=?;", new String[]{"0"});
            }

            if (database != null) {
                database.beginTransaction();
            }

            // With no guest rows the delete is skipped but the transaction is still marked
            // successful.
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.checkNotNull(cursor);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String source = cursor.getString(cursor.getColumnIndex("source"));
                    long zeroTime = cursor.getLong(cursor.getColumnIndex("zero_time"));
                    String uwid = cursor.getString(cursor.getColumnIndex("uwid"));
                    int state = cursor.getInt(cursor.getColumnIndex("state"));
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    long modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));

                    Cursor query = null;
                    if (database != null) {
                        // Per-row lookup of the target uid's row with the same source and uwid;
                        // its cursor is closed after the write below.
                        query = database.rawQuery("select * from table_learning_info where uid=? and source=? and uwid=?;", new String[]{uid, source, uwid});
                    }

                    // 目标用户已有同source同uwid的记录时不覆盖
                    if (!WelderexAppDBApi.Companion.isCursorNotEmpty(query) && database != null) {
                        // type is copied from the guest row along with the other columns.
                        database.execSQL(
                                "replace into table_learning_info(uid,source,zero_time,uwid,status,type,state,modify_time) values (?,?,?,?,?,?,?,?);",
                                new Object[]{uid, source, zeroTime, uwid, status, type, state, modifyTime}
                        );
                    }

                    WelderexAppDBApi.Companion.closeCursor(query);
                    cursor.moveToNext();
                }

                if (database != null) {
                    // Deletes every guest row, including those not copied because the user already
                    // had them, so those guest values are dropped.
                    database.execSQL("delete from table_learning_info where uid=?;", new Object[]{"0"});
                }
            }

            if (database != null) {
                // An exception skips this mark, leaving the transaction unmarked when finally
                // hands it to commitTransaction.
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so the caller cannot tell whether the
            // migration happened.
            WelderexLogApi.INSTANCE.exception(getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
            WelderexAppDBApi.Companion.commitTransaction(database);
        }
    }
}
