// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

/** A cursor over the rows of an SQLiteQuery; the framework cursor does the work. */
public class SQLiteCursor extends android.database.sqlite.SQLiteCursor {
    public SQLiteCursor(SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(driver.mDriver, editTable, query.mQuery);
    }
}
