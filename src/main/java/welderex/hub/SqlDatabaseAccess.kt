// The app's missing top-level getDatabase function: the app's main database, through DatabaseHelper.
package welderex.hub

import org.sqlite.database.sqlite.SQLiteDatabase

fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)
