package welderex.hub

import android.content.Context
import com.welderex.framework.base.AppBaseApplication
import org.sqlite.database.sqlite.SQLiteDatabase

/** Access to the app's hub database (welderex_hub.db) owned by the application. */
object DatabaseHelper {

    val instance: DatabaseHelper
        @JvmName("instanceRef") get() = this

    @JvmStatic
    fun getInstance(): DatabaseHelper = this

    /** The hub database, or null before the framework has created it. */
    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = AppBaseApplication.application.getDatabase(writable)

    @JvmStatic
    fun openDatabase(writable: Boolean): SQLiteDatabase? = getDatabase(writable)

    @JvmStatic
    fun openDatabase(context: Context?, writable: Boolean): SQLiteDatabase? = getDatabase(writable)

    @JvmStatic
    fun open(writable: Boolean): SQLiteDatabase? = getDatabase(writable)

    /** Ends the open transaction of [db], if any; a failure is logged, not thrown. */
    @JvmStatic
    fun closeTransaction(db: SQLiteDatabase?) {
        try {
            if (db != null && db.inTransaction()) db.endTransaction()
        } catch (e: Exception) {
            com.welderex.log.api.WelderexLogApi.exception("DatabaseHelper", e)
        }
    }

    /** Opens the database once so that it is created before the first query. */
    @JvmStatic
    fun prepare() {
        getDatabase(false)
    }

    /** True when [table] exists in [db]. */
    @JvmStatic
    fun tableExists(db: SQLiteDatabase?, table: String): Boolean {
        if (db == null) return false
        db.rawQuery("select count(*) from sqlite_master where type='table' and name=?;", arrayOf(table)).use {
            return it.moveToFirst() && it.getInt(0) > 0
        }
    }

    @JvmStatic
    fun toSqlInList(values: Collection<Any?>): String = inClause(values)

    /** "('a','b')" for an SQL "in" clause, quotes doubled. */
    @JvmStatic
    fun inClause(values: Collection<Any?>): String =
        values.joinToString(",", "(", ")") { "'" + it.toString().replace("'", "''") + "'" }
}
