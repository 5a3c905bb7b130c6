package welderex.hub

import org.sqlite.database.sqlite.SQLiteDatabase

/** The app's hub database (same as [DatabaseHelper]). */
object DatabaseProvider {
    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

    @JvmStatic
    fun openDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)
}
