// The app's database accessor: the application's SQLite database through DatabaseHelper.
package welderex.hub

import org.sqlite.database.sqlite.SQLiteDatabase

object AppDatabase {
    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)
}
