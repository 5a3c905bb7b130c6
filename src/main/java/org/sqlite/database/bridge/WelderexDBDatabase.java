/*
 * Presents a SQLiteDatabase from the org.sqlite.database package through the androidx
 * SupportSQLiteDatabase interface, forwarding most calls directly to the one wrapped instance.
 * compileStatement wraps each compiled statement in WelderexDBStatement. Queries bind a
 * SupportSQLiteQuery's arguments through a WelderexDBProgram inside a cursor factory. delete and
 * update build their own SQL, compile it through compileStatement, bind arguments with
 * SimpleSQLiteQuery.bind, run it and always close the statement. The wrapper holds no state but
 * the delegate, so its open, transaction and version state are those of the wrapped database.
 */
package org.sqlite.database.bridge;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.sqlite.database.sqlite.SQLiteCursor;
import org.sqlite.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * Adapts this library's SQLiteDatabase to SupportSQLiteDatabase, so Room and the open-helper
 * callbacks work on it. Every call is handed on to the wrapped database.
 */
public final class WelderexDBDatabase implements SupportSQLiteDatabase {
    /**
     * Indexed by the conflictAlgorithm value from Android's SQLiteDatabase CONFLICT_ constants, 0
     * to 5. For example, 5 adds OR REPLACE, giving UPDATE OR REPLACE t SET .... A value outside 0
     * to 5 throws ArrayIndexOutOfBoundsException before any statement is compiled.
     */
    private static final String[] CONFLICT_VALUES =
            {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    /**
     * Passed as the selection arguments because the real arguments are bound inside the factory.
     * One shared empty array avoids an allocation per query.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    private final SQLiteDatabase mDelegate;

    public WelderexDBDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles a new statement, and the caller owns the returned wrapper and must
        // close it, as delete and update do.
        return new WelderexDBStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        mDelegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        mDelegate.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        mDelegate.beginTransactionWithListener(transactionListener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
        mDelegate.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    @Override
    public void endTransaction() {
        mDelegate.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return mDelegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return mDelegate.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
        return mDelegate.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return mDelegate.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return mDelegate.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return mDelegate.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        mDelegate.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query) {
        // Every query overload ends in query(SupportSQLiteQuery, CancellationSignal). This one
        // carries no bind arguments.
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    /** The query's arguments are bound in the cursor factory, before the cursor runs it. */
    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        // rawQueryWithFactory compiles query.getSql() into sqliteQuery and hands it to this
        // factory. bindTo writes the arguments into it through the WelderexDBProgram adapter, and
        // the SQLiteCursor reads rows from that same query object. The null after the empty array
        // is the edit table.
        return mDelegate.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new WelderexDBProgram(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), EMPTY_STRING_ARRAY, null, cancellationSignal);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        // The interface puts the conflict algorithm before the values, while the delegate takes it
        // last. The null is the nullColumnHack argument.
        return mDelegate.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // A null or empty whereClause deletes every row. For example, delete("t", "id=?", new
        // Object[]{3}) builds DELETE FROM t WHERE id=? and binds 3 to its only placeholder.
        String sql = "DELETE FROM " + table
                + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        SupportSQLiteStatement statement = compileStatement(sql);
        try {
            SimpleSQLiteQuery.bind(statement, whereArgs);
            return statement.executeUpdateDelete();
        } finally {
            closeQuietly(statement);
        }
    }

    /** Builds UPDATE table SET col=?,... WHERE ..., binding the values first, then whereArgs. */
    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause,
                      Object[] whereArgs) {
        // Rejected before any SQL is built, since an UPDATE needs at least one SET column.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        int setValuesSize = values.size();
        // Value arguments come first and where arguments after them, matching the order of the
        // placeholders in the SQL text.
        int bindArgsSize = whereArgs == null ? setValuesSize : setValuesSize + whereArgs.length;
        Object[] bindArgs = new Object[bindArgsSize];
        StringBuilder sql = new StringBuilder("UPDATE ");
        sql.append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        int i = 0;
        // Each column name and its value are taken in the same pass over keySet, so placeholder i
        // lines up with bindArgs[i] whatever order the map yields. For example, values {a=1, b=2}
        // in that key order, whereClause id=?, whereArgs {7} and conflict 0 give bindArgsSize 3,
        // the SQL UPDATE t SET a=?,b=? WHERE id=? and bindArgs [1, 2, 7].
        for (String colName : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(colName);
            bindArgs[i++] = values.get(colName);
            sql.append("=?");
        }
        if (whereArgs != null) {
            // Copies whereArgs into the slots after the values, with j - setValuesSize running
            // from 0 to whereArgs.length - 1.
            for (int j = setValuesSize; j < bindArgsSize; j++) {
                bindArgs[j] = whereArgs[j - setValuesSize];
            }
        }
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        try {
            // SimpleSQLiteQuery.bind binds the array in order to placeholders 1, 2, 3 and so on.
            // The result is the number of rows changed.
            SimpleSQLiteQuery.bind(statement, bindArgs);
            return statement.executeUpdateDelete();
        } finally {
            closeQuietly(statement);
        }
    }

    /**
     * Called from finally blocks, so an exception from close cannot replace the result or the
     * exception of the executed statement.
     */
    private static void closeQuietly(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
            // a failed close leaves nothing to undo
        }
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return mDelegate.needUpgrade(newVersion);
    }

    @Override
    public String getPath() {
        return mDelegate.getPath();
    }

    @Override
    public void setLocale(Locale locale) {
        mDelegate.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        mDelegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enabled) {
        mDelegate.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return mDelegate.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        mDelegate.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return mDelegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return mDelegate.getAttachedDbs();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return mDelegate.isDatabaseIntegrityOk();
    }

    @Override
    public void close() {
        // Closes the wrapped database itself. Because the wrapper holds nothing else, later calls
        // through it reach a closed database.
        mDelegate.close();
    }
}
