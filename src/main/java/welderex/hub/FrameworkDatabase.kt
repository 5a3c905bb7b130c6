package welderex.hub

import android.database.sqlite.SQLiteDatabase
import com.welderex.log.api.WelderexLogApi

/** The framework database (log labels and framework tables), see [DbUtils.getDatabase]. */
object FrameworkDatabase {
    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DbUtils.getDatabase(writable)

    /** Ends the transaction open on [db], if any: committed when marked successful, else rolled back. */
    @JvmStatic
    fun releaseDatabase(db: SQLiteDatabase?) {
        try {
            if (db != null && db.inTransaction()) db.endTransaction()
        } catch (e: Exception) {
            WelderexLogApi.exception("FrameworkDatabase", e)
        }
    }
}
