/*
 * Reads and moves key/value rows of table_local_storage, which are filed by uid, domain and key.
 * assembleSyncData2 builds a JSON object mapping "domain#key" to a "modify_time|status" string
 * taken from each stored JSON value, and getDomainKeysByCandidates returns which candidate keys
 * already exist under one domain; both query in fixed-size chunks with one placeholder per item.
 * migrateLocalStorageToUser moves guest rows (uid "0") to a real uid in one transaction without
 * overwriting keys the user already has. The two queries are static; the migration is synchronized
 * on its instance, such as WebDaoHolder.helper.
 */
package cn.telleto.android.digitize.repo.database.impl;

import android.database.Cursor;
import android.text.TextUtils;

import cn.telleto.android.digitize.app.BaseApplication;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.repo.db.api.DbApiHolder;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ApplicationHolder;
import welderex.hub.CollectionUtils;
import welderex.hub.DatabaseHelper;
import welderex.hub.NullChecks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;
import org.sqlite.database.sqlite.SQLiteDatabase;

public final class WebDaoHelper {

    /**
     * 批量获取 Web 数据assembleSyncData
     * @param uid 用户uid
     * @param domains 需要查询的domains列表
     */
    public static JSONObject assembleSyncData2(String uid, List domains) {
        NullChecks.checkNotNullParameter(domains, "domains");
        JSONObject dataMap = new JSONObject();
        // uid is not null-checked, so a null uid throws here; an empty uid or an empty domain list
        // returns an empty object.
        if (uid.length() == 0 || domains.isEmpty()) {
            return dataMap;
        }
        Iterable iterable = (Iterable) domains;
        ArrayList destination = new ArrayList<>(domains.size());
        for (String item : (Iterable<String>) iterable) {
            destination.add(kotlin.text.StringsKt.trim((CharSequence) item).toString());
        }
        ArrayList destination2 = new ArrayList();
        for (Object element : destination) {
            String s = (String) element;
            if (s.length() > 0) {
                destination2.add(element);
            }
        }
        // Domains are trimmed, emptied ones dropped and the rest deduplicated in first-seen order:
        // [" web ", "web", ""] becomes ["web"]; if nothing is left the method returns before
        // logging or opening the database.
        List normalized = kotlin.collections.CollectionsKt.distinct(destination2);
        if (normalized.isEmpty()) {
            return dataMap;
        }
        WelderexLogApi api = WelderexLogApi.INSTANCE;
        String tag = getTag();
        StringBuilder sb2 = new StringBuilder("assembleSyncData() domains=");
        sb2.append(kotlin.collections.CollectionsKt.joinToString((Iterable) normalized, ",", "", "", -1, "...", null));
        api.info(tag, sb2.toString());
        BaseApplication.Companion.getAppLogger().getClass();
        ApplicationHolder.getApplication2();
        DbApiHolder.Companion.getClass();
        // Passes false, as the other read-only query does, while the migration passes true.
        SQLiteDatabase database = DatabaseHelper.getDatabase(false);
        // 分批查询，每批最多300个domain
        for (List chunk : (List<List>) kotlin.collections.CollectionsKt.chunked((Iterable) normalized, 300)) {
            Cursor cursor = null;
            try {
                StringBuilder sb3 = new StringBuilder("select * from ");
                sb3.append("table_local_storage");
                sb3.append(" where uid=? and domain in (");
                // One placeholder per domain after uid=?: 650 domains run as three statements of
                // 300, 300 and 50 domains, each with its own cursor.
                sb3.append(kotlin.collections.CollectionsKt.joinToString((Iterable) chunk, ",", "", "", -1, "...", it -> "?"));
                sb3.append(")");
                String sql = sb3.toString();
                ArrayList destination4 = new ArrayList((chunk.size() + 1));
                // uid goes first to match the uid=? placeholder before the IN list.
                destination4.add(uid);
                destination4.addAll(chunk);
                String[] selectionArgs = (String[]) destination4.toArray(new String[0]);
                Cursor cursor2 = database != null ? database.rawQuery(sql, selectionArgs) : null;
                cursor = cursor2;
                if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                    NullChecks.checkNotNull(cursor);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String key = cursor.getString(cursor.getColumnIndex("key"));
                        String value = cursor.getString(cursor.getColumnIndex("value"));
                        String domain = cursor.getString(cursor.getColumnIndex("domain"));
                        if (key != null && key.length() != 0) {
                            // A null value throws here; the catch below ends only the current
                            // chunk, so later chunks are still read and the result can be partial.
                            NullChecks.checkNotNull(value);
                            // A plain substring test: values without the text "state" are ignored,
                            // and a value containing it that is not valid JSON throws and ends the
                            // chunk.
                            if (kotlin.text.StringsKt.contains(value, "state", false)) {
                                JSONObject json = new JSONObject(value);
                                // optInt gives 0 and optString an empty string when a field is
                                // missing.
                                int state = json.optInt("state");
                                String status = json.optString("status");
                                String modifyTime = json.optString("modify_time");
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append(domain);
                                sb4.append('#');
                                sb4.append(key);
                                // Example: domain "d", key "k" and value
                                // {"state":1,"status":"ok","modify_time":"12"} store "12|ok" under
                                // "d#k"; with state 3 they store "12|". A later row with the same
                                // domain and key overwrites the entry.
                                dataMap.put(sb4.toString(), state == 3 ? modifyTime + '|' : modifyTime + '|' + status);
                            }
                        }
                        cursor.moveToNext();
                    }
                }
            } catch (Exception exc) {
                // Errors are logged and swallowed per chunk, unlike getDomainKeysByCandidates,
                // which rethrows.
                WelderexLogApi api2 = WelderexLogApi.INSTANCE;
                WebDaoHelper helper3 = WebDaoHolder.helper;
                api2.exception(getTag(), exc);
            } finally {
                WelderexAppDBApi.Companion.closeCursor(cursor);
            }
        }
        return dataMap;
    }

    /**
     * getDomainKeysByCandidates
     * @param uid 用户uid
     * @param domain 领域标识
     * @param candidates key候选列表
     * @return 返回 candidates 中存在于本地 SQLite 的 key 集合
     */
    public static LinkedHashSet getDomainKeysByCandidates(String uid, String domain, List candidates) {
        WebDaoHelper helper = WebDaoHolder.helper;
        // Null arguments are rejected before the database is opened; an empty domain or candidate
        // list then returns an empty set.
        NullChecks.checkNotNullParameter(uid, "uid");
        NullChecks.checkNotNullParameter(domain, "domain");
        NullChecks.checkNotNullParameter(candidates, "candidates");
        LinkedHashSet result = new LinkedHashSet<>();
        if (TextUtils.isEmpty(domain) || candidates.isEmpty()) {
            return result;
        }
        BaseApplication.Companion.getAppLogger().getClass();
        ApplicationHolder.getApplication2();
        DbApiHolder.Companion.getClass();
        SQLiteDatabase database = DatabaseHelper.getDatabase(false);
        // 分批查询，每批最多500个key
        for (List chunk : (List<List>) kotlin.collections.CollectionsKt.chunked((Iterable) candidates, 500)) {
            if (chunk.isEmpty()) {
                continue;
            }
            // Candidates are neither trimmed nor deduplicated; each chunk binds uid, domain and up
            // to 500 keys, so 1200 candidates run as 500, 500 and 200.
            Cursor cursor = null;
            try {
                StringBuilder sb = new StringBuilder("select key from ");
                sb.append("table_local_storage");
                sb.append(" where uid=? and domain=? and key in (");
                sb.append(kotlin.collections.CollectionsKt.joinToString((Iterable) chunk, ",", "", "", -1, "...", it -> "?"));
                sb.append(");");
                String sql = sb.toString();
                // The order uid, domain, then keys matches the uid=?, domain=? and IN
                // placeholders.
                ArrayList destination = new ArrayList((chunk.size() + 2));
                destination.add(uid);
                destination.add(domain);
                destination.addAll(chunk);
                String[] selectionArgs = (String[]) destination.toArray(new String[0]);
                Cursor cursor2 = database != null ? database.rawQuery(sql, selectionArgs) : null;
                cursor = cursor2;
                if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                    NullChecks.checkNotNull(cursor);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Column 0 is key, the only column selected; the LinkedHashSet keeps
                        // first-seen order and drops keys found twice.
                        String key = cursor.getString(0);
                        if (key != null && key.length() != 0) {
                            result.add(key);
                        }
                        cursor.moveToNext();
                    }
                }
            } catch (Exception exc) {
                WelderexLogApi api = WelderexLogApi.INSTANCE;
                WebDaoHelper helper2 = WebDaoHolder.helper;
                api.exception(getTag(), exc);
                // Rethrown after logging, so the caller gets no partial set; finally still closes
                // this chunk's cursor.
                throw exc;
            } finally {
                WelderexAppDBApi.Companion.closeCursor(cursor);
            }
        }
        return result;
    }

    /**
     * Resolves WebDaoHolder's lazy tag on first call; every method here logs under it.
     */
    public static String getTag() {
        return (String) WebDaoHolder.tag.getValue();
    }

    /**
     * 将游客(uid=0)的LocalStorage迁移到指定用户
     * @param uid 目标用户uid
     */
    public final synchronized void migrateLocalStorageToUser(String uid) {
        String tableName = "table_local_storage";
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            BaseApplication.Companion.getAppLogger().getClass();
            ApplicationHolder.getApplication2();
            DbApiHolder.Companion.getClass();
            database = DatabaseHelper.getDatabase(true);
            // Guest rows are read before the transaction begins; the loop walks this cursor while
            // writing to the same table.
            cursor = database != null ? database.rawQuery("select * from table_local_storage where uid=?;", new String[]{"0"}) : null;
            if (database != null) {
                database.beginTransaction();
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                NullChecks.checkNotNull(cursor);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String key = cursor.getString(cursor.getColumnIndex("key"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    String domain = cursor.getString(cursor.getColumnIndex("domain"));
                    Cursor query = null;
                    if (database != null) {
                        // A guest row with a null key or domain throws here, which aborts the
                        // whole migration before the success mark.
                        NullChecks.checkNotNull(key);
                        NullChecks.checkNotNull(domain);
                        // Per-row lookup of the target uid's row with the same key and domain.
                        query = database.rawQuery("select * from " + tableName + " where uid = ? and key = ? and domain = ?;", new String[]{uid, key, domain});
                    }
                    try {
                        // 目标用户已有同key同domain的记录时不覆盖
                        if (!WelderexAppDBApi.Companion.isCursorNotEmpty(query) && database != null) {
                            database.execSQL("replace into " + tableName + " (uid,key,value,domain) values (?,?,?,?);", new String[]{uid, key, value, domain});
                        }
                    } finally {
                        // Closes the lookup cursor even when the write throws.
                        WelderexAppDBApi.Companion.closeCursor(query);
                    }
                    cursor.moveToNext();
                }
                if (database != null) {
                    // Deletes every guest row, including those not copied because the user already
                    // had the key, so those guest values are dropped.
                    database.execSQL("delete from table_local_storage where uid=?;", new String[]{"0"});
                }
            }
            if (database != null) {
                // Reached only without an exception, and also when there were no guest rows; an
                // exception leaves the transaction unmarked when finally hands it to
                // commitTransaction.
                database.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Logged, not rethrown, so the caller cannot tell whether the migration happened.
            WelderexLogApi.INSTANCE.exception(getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(cursor);
            WelderexAppDBApi.Companion.commitTransaction(database);
        }
    }
}
