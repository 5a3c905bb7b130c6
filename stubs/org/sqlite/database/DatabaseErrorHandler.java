// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database;

import org.sqlite.database.sqlite.SQLiteDatabase;

/** Told when a database turns out to be corrupt. */
public interface DatabaseErrorHandler {
    void onCorruption(SQLiteDatabase dbObj);
}
