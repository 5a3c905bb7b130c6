/*
 * Hooks run when the database is first created and when its schema version changes.
 */
package welderex.hub;

import org.sqlite.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
