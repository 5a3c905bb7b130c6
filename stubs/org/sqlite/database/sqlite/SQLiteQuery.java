// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

/** The query behind a cursor; a CursorFactory binds its arguments before the cursor runs it. */
public final class SQLiteQuery extends SQLiteProgram {
    final android.database.sqlite.SQLiteQuery mQuery;

    SQLiteQuery(android.database.sqlite.SQLiteQuery query) {
        super(query);
        mQuery = query;
    }

    @Override
    public String toString() {
        return "SQLiteQuery: " + mQuery;
    }
}
