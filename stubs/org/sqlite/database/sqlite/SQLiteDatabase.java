// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import org.sqlite.database.DatabaseErrorHandler;

import java.io.Closeable;
import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * A database handle. Every call is handed on to android.database.sqlite.SQLiteDatabase, and the
 * framework's SQLiteException comes out as this package's SQLiteException.
 */
public final class SQLiteDatabase implements Closeable {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;
    public static final int NO_LOCALIZED_COLLATORS = android.database.sqlite.SQLiteDatabase.NO_LOCALIZED_COLLATORS;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    /** Makes the cursor for a query; the query's arguments may be bound here first. */
    public interface CursorFactory {
        Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query);
    }

    final android.database.sqlite.SQLiteDatabase mDelegate;
    private final CursorFactory mFactory;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate, CursorFactory factory) {
        mDelegate = delegate;
        mFactory = factory;
    }

    /** The framework handle this one hands its calls to. */
    public android.database.sqlite.SQLiteDatabase getDelegate() {
        return mDelegate;
    }

    public static SQLiteDatabase openDatabase(String path, CursorFactory factory, int flags) {
        return openDatabase(path, factory, flags, null);
    }

    public static SQLiteDatabase openDatabase(String path, CursorFactory factory, int flags,
                                              DatabaseErrorHandler errorHandler) {
        final SQLiteDatabase[] holder = new SQLiteDatabase[1];
        // Corruption found while the framework is still opening the file reaches the handler
        // through a new wrapper, because holder[0] is set only after the framework's openDatabase
        // returns. The bindings hand the handler the database object itself.
        android.database.DatabaseErrorHandler handler = errorHandler == null ? null
                : db -> errorHandler.onCorruption(holder[0] != null ? holder[0] : new SQLiteDatabase(db, factory));
        try {
            holder[0] = new SQLiteDatabase(
                    android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags, handler), factory);
        } catch (android.database.sqlite.SQLiteException e) {
            // A framework error of any kind, including a constraint or a disk-full error, comes
            // out here as this package's plain SQLiteException. The bindings throw the matching
            // subclass, such as SQLiteConstraintException, so a catch of that subclass never fires
            // with this stub.
            throw SQLiteException.from(e);
        }
        return holder[0];
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, CursorFactory factory) {
        return openDatabase(path, factory, CREATE_IF_NECESSARY, null);
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, CursorFactory factory) {
        return openOrCreateDatabase(file.getPath(), factory);
    }

    public static boolean deleteDatabase(File file) {
        return android.database.sqlite.SQLiteDatabase.deleteDatabase(file);
    }

    /** Adapts a factory of this package to the framework, wrapping driver and query for it. */
    private android.database.sqlite.SQLiteDatabase.CursorFactory adapt(CursorFactory factory) {
        if (factory == null) {
            return null;
        }
        return (db, driver, editTable, query) ->
                factory.newCursor(this, new SQLiteCursorDriver(driver), editTable, new SQLiteQuery(query));
    }

    /** Runs the query now, so that its errors are raised here rather than at the first move. */
    private static Cursor run(Cursor cursor) {
        // Calling getCount makes the query run at once. An error in its execution is therefore
        // thrown by rawQuery or query, while the bindings fetch rows only at the cursor's first
        // count or move.
        if (cursor != null) {
            cursor.getCount();
        }
        return cursor;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return rawQueryWithFactory(null, sql, selectionArgs, null, null);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs, CancellationSignal cancellationSignal) {
        return rawQueryWithFactory(null, sql, selectionArgs, null, cancellationSignal);
    }

    public Cursor rawQueryWithFactory(CursorFactory cursorFactory, String sql, String[] selectionArgs,
                                      String editTable) {
        return rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable, null);
    }

    public Cursor rawQueryWithFactory(CursorFactory cursorFactory, String sql, String[] selectionArgs,
                                      String editTable, CancellationSignal cancellationSignal) {
        CursorFactory factory = cursorFactory != null ? cursorFactory : mFactory;
        try {
            return run(mDelegate.rawQueryWithFactory(adapt(factory), sql, selectionArgs, editTable,
                    cancellationSignal));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        try {
            return run(mDelegate.queryWithFactory(adapt(mFactory), false, table, columns, selection,
                    selectionArgs, groupBy, having, orderBy, limit));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public void execSQL(String sql) {
        try {
            mDelegate.execSQL(sql);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public void execSQL(String sql, Object[] bindArgs) {
        try {
            mDelegate.execSQL(sql, bindArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public SQLiteStatement compileStatement(String sql) {
        try {
            return new SQLiteStatement(mDelegate.compileStatement(sql));
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        try {
            return mDelegate.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return updateWithOnConflict(table, values, whereClause, whereArgs,
                android.database.sqlite.SQLiteDatabase.CONFLICT_NONE);
    }

    public int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs,
                                    int conflictAlgorithm) {
        try {
            return mDelegate.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return mDelegate.delete(table, whereClause, whereArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public void beginTransaction() {
        // This call and the other transaction, version and settings calls convert no exceptions. A
        // failure there comes through as the framework's own exception type, not as this package's
        // SQLiteException as in the bindings.
        mDelegate.beginTransaction();
    }

    public void beginTransactionNonExclusive() {
        mDelegate.beginTransactionNonExclusive();
    }

    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        mDelegate.beginTransactionWithListener(listener);
    }

    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        mDelegate.beginTransactionWithListenerNonExclusive(listener);
    }

    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        try {
            mDelegate.endTransaction();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return mDelegate.isDbLockedByCurrentThread();
    }

    public boolean yieldIfContendedSafely() {
        return mDelegate.yieldIfContendedSafely();
    }

    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mDelegate.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    public int getVersion() {
        return mDelegate.getVersion();
    }

    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    public long getMaximumSize() {
        return mDelegate.getMaximumSize();
    }

    public long setMaximumSize(long numBytes) {
        return mDelegate.setMaximumSize(numBytes);
    }

    public long getPageSize() {
        return mDelegate.getPageSize();
    }

    public void setPageSize(long numBytes) {
        mDelegate.setPageSize(numBytes);
    }

    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    public boolean needUpgrade(int newVersion) {
        return mDelegate.needUpgrade(newVersion);
    }

    public String getPath() {
        return mDelegate.getPath();
    }

    public void setLocale(Locale locale) {
        mDelegate.setLocale(locale);
    }

    public void setMaxSqlCacheSize(int cacheSize) {
        mDelegate.setMaxSqlCacheSize(cacheSize);
    }

    public void setForeignKeyConstraintsEnabled(boolean enable) {
        mDelegate.setForeignKeyConstraintsEnabled(enable);
    }

    public boolean enableWriteAheadLogging() {
        return mDelegate.enableWriteAheadLogging();
    }

    public void disableWriteAheadLogging() {
        mDelegate.disableWriteAheadLogging();
    }

    public boolean isWriteAheadLoggingEnabled() {
        return mDelegate.isWriteAheadLoggingEnabled();
    }

    public List<Pair<String, String>> getAttachedDbs() {
        return mDelegate.getAttachedDbs();
    }

    public boolean isDatabaseIntegrityOk() {
        return mDelegate.isDatabaseIntegrityOk();
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    @Override
    public String toString() {
        return "SQLiteDatabase: " + getPath();
    }
}
