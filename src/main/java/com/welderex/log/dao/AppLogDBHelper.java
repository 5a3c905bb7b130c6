/*
 * Opens welderex_hub_log.db at schema version 2, with CorruptionHandler(1) as the error handler.
 * onCreate builds the log table, its ts index and the IP-priority table. onUpgrade adds only the
 * IP-priority table, and only when moving from version 1 to 2. The remaining callbacks just log.
 * close is overridden to log only.
 */
package com.welderex.log.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welderex.log.api.WelderexLogApi;

import welderex.hub.BaselineUtils;
import welderex.hub.CorruptionHandler;
import kotlin.Lazy;

import kotlin.LazyKt;

public final class AppLogDBHelper extends SQLiteOpenHelper {

    public final Lazy tag = LazyKt.lazy(() -> AppLogDBHelper.class.getSimpleName());

    public AppLogDBHelper(Context context) {
        // With version 2, an existing file at version 1 triggers onUpgrade, and a file at a higher
        // version triggers onDowngrade.
        super(context, "welderex_hub_log.db", (SQLiteDatabase.CursorFactory) null, 2, new CorruptionHandler(1));
    }

    @Override
    public final void close() {
        // super.close() is not called, so calling close leaves the helper's open database open.
        WelderexLogApi.INSTANCE.nLog("[log database][close]");
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        WelderexLogApi.INSTANCE.nLog("[log database][onConfigure][path=" + (db != null ? db.getPath() : null) + ']');
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Throwable failure = null;
        try {
            WelderexLogApi.INSTANCE.nLog("[log database][onCreate][path=" + (db != null ? db.getPath() : null) + ']');
            if (db != null) {
                // lid auto-increments per row; ts holds each entry's timestamp and is indexed by
                // the next statement.
                db.execSQL("CREATE TABLE IF NOT EXISTS table_framework_aus_0002(lid INTEGER PRIMARY KEY AUTOINCREMENT,logData TEXT NOT NULL,level TEXT NOT NULL,ts LONG NOT NULL);");
            }

            if (db != null) {
                db.execSQL("CREATE INDEX IF NOT EXISTS table_framework_aus_0002_index on table_framework_aus_0002(ts);");
            }

            if (db != null) {
                // The primary key spans api, domain, ip and public_ip, so rows that share an api
                // and domain but have different ips can coexist.
                db.execSQL("CREATE TABLE IF NOT EXISTS table_framework_aus_0004(api TEXT,domain TEXT,host TEXT,ip TEXT,is_ipv6 INTEGER DEFAULT 0,public_ip TEXT,is_local INTEGER DEFAULT 0,priority INTEGER,lat LONG DEFAULT 0,PRIMARY KEY (api,domain,ip,public_ip));");
            }
        } catch (Throwable th) {
            // The failure is kept and logged rather than rethrown, so onCreate returns normally
            // even when a table was not created.
            failure = th;
        }

        if (failure != null) {
            WelderexLogApi.INSTANCE.exception(((String) tag.getValue()), failure);
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding without calling super replaces SQLiteOpenHelper's default downgrade exception
        // with a log line. A file at a higher version therefore opens unchanged.
        StringBuilder builder = new StringBuilder("[log database][onDowngrade][path=");
        BaselineUtils.appendLabeledInt(oldVersion, db != null ? db.getPath() : null, "][oldVersion=", " newVersion=", builder);
        WelderexLogApi.INSTANCE.nLog(builder.append(newVersion).append(']').toString());
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        WelderexLogApi.INSTANCE.nLog("[log database][onOpen][path=" + (db != null ? db.getPath() : null) + ']');
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Throwable failure = null;
        StringBuilder builder = new StringBuilder("[log database][onUpgrade][path=");
        BaselineUtils.appendLabeledInt(oldVersion, db != null ? db.getPath() : null, "][oldVersion=", " newVersion=", builder);
        WelderexLogApi.INSTANCE.nLog(builder.append(newVersion).append(']').toString());
        // Only the pair old 1, new 2 does work. For example, a version-1 file opened at version 2
        // gets the IP-priority table, and any other pair only logs.
        if (oldVersion != 1) {
            return;
        }
        if (newVersion != 2) {
            return;
        }
        try {
            WelderexLogApi.INSTANCE.nLog("[log database][onCreate][path=" + (db != null ? db.getPath() : null) + ']');
            if (db != null) {
                db.execSQL("CREATE TABLE IF NOT EXISTS table_framework_aus_0004(api TEXT,domain TEXT,host TEXT,ip TEXT,is_ipv6 INTEGER DEFAULT 0,public_ip TEXT,is_local INTEGER DEFAULT 0,priority INTEGER,lat LONG DEFAULT 0,PRIMARY KEY (api,domain,ip,public_ip));");
            }
        } catch (Throwable th) {
            failure = th;
        }

        if (failure != null) {
            WelderexLogApi.INSTANCE.exception(((String) tag.getValue()), failure);
        }
    }
}
