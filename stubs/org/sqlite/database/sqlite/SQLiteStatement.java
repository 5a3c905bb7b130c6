// Stand-in for the sqlite.org Android bindings (not served): the members this app calls.
package org.sqlite.database.sqlite;

/** A reusable compiled statement, run by the framework statement it wraps. */
public final class SQLiteStatement extends SQLiteProgram {
    private final android.database.sqlite.SQLiteStatement mStatement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        super(statement);
        mStatement = statement;
    }

    /**
     * Each execute and query method turns framework errors into the plain SQLiteException. The
     * bindings throw the matching subclass instead, for example SQLiteConstraintException.
     */
    public void execute() {
        try {
            mStatement.execute();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public int executeUpdateDelete() {
        try {
            return mStatement.executeUpdateDelete();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public long executeInsert() {
        try {
            return mStatement.executeInsert();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public long simpleQueryForLong() {
        try {
            return mStatement.simpleQueryForLong();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    public String simpleQueryForString() {
        try {
            return mStatement.simpleQueryForString();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteException.from(e);
        }
    }

    @Override
    public String toString() {
        return "SQLiteStatement: " + mStatement;
    }
}
