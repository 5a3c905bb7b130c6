// The app's database accessor: the application's SQLite database through DatabaseHelper.
package welderex.hub

import android.content.Context
import org.sqlite.database.sqlite.SQLiteDatabase

class AppDBHelper private constructor() {
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

    companion object {
        private val shared by lazy { AppDBHelper() }

        @JvmStatic
        fun getInstance(context: Context?): AppDBHelper = shared
    }
}
