package welderex.hub

import android.database.sqlite.SQLiteDatabase

/** The framework database (log labels and framework tables), see [DbUtils.getDatabase]. */
object FrameworkDatabase {
    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DbUtils.getDatabase(writable)
}
