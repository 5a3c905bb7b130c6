// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

import android.database.SQLException;

/** An SQLite error; the stand-in turns the framework's SQLiteException into this one. */
public class SQLiteException extends SQLException {
    public SQLiteException() {
    }

    public SQLiteException(String error) {
        super(error);
    }

    public SQLiteException(String error, Throwable cause) {
        super(error, cause);
    }

    static SQLiteException from(android.database.sqlite.SQLiteException e) {
        return new SQLiteException(e.getMessage(), e);
    }
}
