// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

/** Runs the query of a cursor; wraps the framework driver handed to a CursorFactory. */
public final class SQLiteCursorDriver {
    final android.database.sqlite.SQLiteCursorDriver mDriver;

    SQLiteCursorDriver(android.database.sqlite.SQLiteCursorDriver driver) {
        mDriver = driver;
    }

    @Override
    public String toString() {
        return "SQLiteCursorDriver: " + mDriver;
    }
}
