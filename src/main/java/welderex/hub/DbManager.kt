/*
 * Hands out the hub database through the lazy singleton or the companion; both only delegate to
 * DatabaseHelper.getDatabase.
 */
package welderex.hub

import org.sqlite.database.sqlite.SQLiteDatabase

/** The app's hub database (same as [DatabaseHelper]). */
class DbManager private constructor() {
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

    companion object {
        @JvmStatic
        val instance: DbManager by lazy { DbManager() }

        fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)
    }
}
