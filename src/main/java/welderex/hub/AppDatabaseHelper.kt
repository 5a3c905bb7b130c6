// The app's database accessor: the application's SQLite database through DatabaseHelper.
package welderex.hub

import org.sqlite.database.sqlite.SQLiteDatabase

object AppDatabaseHelper {
    val instance: AppDatabaseHelper
        get() = this

    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

    @JvmStatic
    fun openDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)
}
