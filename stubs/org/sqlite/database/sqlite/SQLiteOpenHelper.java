// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

import android.content.Context;
import android.database.DefaultDatabaseErrorHandler;

import org.sqlite.database.DatabaseErrorHandler;

/**
 * Creates, opens and upgrades a database, handing the work on to
 * android.database.sqlite.SQLiteOpenHelper; the callbacks receive this package's SQLiteDatabase.
 */
public abstract class SQLiteOpenHelper implements AutoCloseable {
    private final SQLiteDatabase.CursorFactory mFactory;
    private final Helper mHelper;
    private SQLiteDatabase mDatabase;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                            DatabaseErrorHandler errorHandler) {
        mFactory = factory;
        mHelper = new Helper(context, name, version, errorHandler);
    }

    /** The wrapper of the framework handle, made once per handle. */
    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (mDatabase == null || mDatabase.mDelegate != db) {
            mDatabase = new SQLiteDatabase(db, mFactory);
        }
        return mDatabase;
    }

    public String getDatabaseName() {
        return mHelper.getDatabaseName();
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        mHelper.setWriteAheadLoggingEnabled(enabled);
    }

    public SQLiteDatabase getWritableDatabase() {
        try {
            // Framework errors raised while opening, creating or upgrading become the plain
            // SQLiteException, and the subclass is lost. An exception thrown by this class's own
            // callbacks, such as onDowngrade's, passes through unchanged.
            return wrap(mHelper.getWritableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        try {
            return wrap(mHelper.getReadableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    @Override
    public synchronized void close() {
        mHelper.close();
        mDatabase = null;
    }

    public void onConfigure(SQLiteDatabase db) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {
    }

    /** Called before a corrupt database is deleted when no DatabaseErrorHandler was given. */
    public void onBeforeDelete(SQLiteDatabase db) {
    }

    private final class Helper extends android.database.sqlite.SQLiteOpenHelper {
        Helper(Context context, String name, int version, DatabaseErrorHandler errorHandler) {
            super(context, name, null, version, errorHandler != null
                    ? db -> errorHandler.onCorruption(wrap(db))
                    : db -> {
                        SQLiteOpenHelper.this.onBeforeDelete(wrap(db));
                        new DefaultDatabaseErrorHandler().onCorruption(db);
                    });
        }

        @Override
        public void onConfigure(android.database.sqlite.SQLiteDatabase db) {
            SQLiteOpenHelper.this.onConfigure(wrap(db));
        }

        @Override
        public void onCreate(android.database.sqlite.SQLiteDatabase db) {
            SQLiteOpenHelper.this.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
            SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
            SQLiteOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(android.database.sqlite.SQLiteDatabase db) {
            SQLiteOpenHelper.this.onOpen(wrap(db));
        }
    }
}
