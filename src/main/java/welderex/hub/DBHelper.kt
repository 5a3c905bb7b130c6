package welderex.hub

import android.content.Context
import org.sqlite.database.sqlite.SQLiteDatabase

/** The app's hub database (same as [DatabaseHelper]). */
class DBHelper private constructor() {
    fun openDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

    companion object {
        private val instance = DBHelper()

        /** [context] is not needed: the application owns the database. */
        @JvmStatic
        fun getInstance(context: Context?): DBHelper = instance
    }
}
