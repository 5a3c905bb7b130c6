/*
 * Keeps IP-priority rows (api, domain, host, ip, is_ipv6) in table_framework_aus_0004 of the log
 * database. isLocalInitialized counts the table's rows. initIpPriorityData uses that count so that
 * local data only fills an empty table, while remote data replaces the whole table in one
 * transaction. Each committed replacement increments the shared static version counter.
 */
package com.welderex.log.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.log.impl.LogDatabaseProvider;
import com.welderex.log.pojo.AppIpPriorityInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import welderex.hub.NullChecks;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * 存储域名解析数据
 */
public final class AppDnsDao {

    public static final AppDnsDao instance = new AppDnsDao();

    public static final Lazy tag = LazyKt.lazy(() -> AppDnsDao.class.getSimpleName());

    /**
     * Starts at -1, while version starts at 0, so the two differ until lastVersion is assigned.
     */
    public static volatile long lastVersion = -1L;

    public static volatile long version;

    public static volatile Set cachedSet = EmptySet.INSTANCE;

    public static String getTag() {
        return (String) tag.getValue();
    }

    public static boolean isLocalInitialized() {
        int count = 0;
        try {
            SQLiteDatabase database = LogDatabaseProvider.getDatabase(false);
            // A null database yields a null cursor, which leaves count at 0 so the method reports
            // false.
            Cursor rawQuery = database != null ? database.rawQuery("SELECT COUNT(*) FROM table_framework_aus_0004;", new String[0]) : null;
            // COUNT(*) returns one row, so the column read only runs when that row exists.
            if (rawQuery != null && rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                count = rawQuery.getInt(0);
            }

            if (rawQuery != null) {
                rawQuery.close();
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(getTag(), e);
            // Any failure counts as not initialized, so a local load then goes ahead and writes
            // the table.
            count = 0;
        }
        WelderexLogApi.INSTANCE.debug(getTag(), "[dns] isLocalInitialized() count=" + count);
        return count > 0;
    }

    /**
     * Synchronized on this object, so two loads cannot interleave their delete and inserts. Local
     * data (isRemote false) is skipped once the table has rows. Remote data always overwrites.
     */
    public final synchronized void initIpPriorityData(List<AppIpPriorityInfo> ipPriorityInfoList, boolean isRemote) {
        NullChecks.checkNotNullParameter(ipPriorityInfoList, "ipPriorityInfoList");
        try {
            WelderexLogApi.INSTANCE.dLog("[dns] initIpPriorityData() isRemote=" + isRemote);
            if (!isRemote) {
                if (isLocalInitialized()) {
                    WelderexLogApi.INSTANCE.dLog("[dns] initIpPriorityData() local initialized");
                    return;
                }
            }
            // Returns before the delete, so an empty list, even a remote one, leaves the existing
            // rows in place.
            if (ipPriorityInfoList.isEmpty()) {
                return;
            }
            SQLiteDatabase database = LogDatabaseProvider.getDatabase(true);
            if (database == null) {
                return;
            }
            database.beginTransaction();
            try {
                // The delete and the inserts share one transaction. If any insert throws,
                // endTransaction runs without setTransactionSuccessful, so the delete is rolled
                // back and the old rows survive.
                database.execSQL("DELETE FROM table_framework_aus_0004;");
                for (AppIpPriorityInfo info : ipPriorityInfoList) {
                    WelderexLogApi.INSTANCE.debug(getTag(), "[dns] initIpPriorityData() " + info);
                    database.execSQL("REPLACE INTO table_framework_aus_0004 (api,domain,host,ip,is_ipv6) VALUES(?,?,?,?,?);", new Object[]{info.getApi(), info.getDomain(), info.getHost(), info.getIp(), Integer.valueOf(info.isIpv6())});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Reached only after a commit; an exception jumps to the catch and leaves version
            // unchanged.
            version++;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(getTag(), e);
        }
    }


}
