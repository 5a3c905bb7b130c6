// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

import java.io.Closeable;

/** A compiled statement; binds go to the framework program it wraps. Indexes are 1-based. */
public abstract class SQLiteProgram implements Closeable {
    final android.database.sqlite.SQLiteProgram mDelegate;

    SQLiteProgram(android.database.sqlite.SQLiteProgram delegate) {
        mDelegate = delegate;
    }

    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        mDelegate.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        mDelegate.bindBlob(index, value);
    }

    public void clearBindings() {
        mDelegate.clearBindings();
    }

    public void bindAllArgsAsStrings(String[] bindArgs) {
        mDelegate.bindAllArgsAsStrings(bindArgs);
    }

    @Override
    public void close() {
        mDelegate.close();
    }
}
