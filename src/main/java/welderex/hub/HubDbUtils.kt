package welderex.hub

import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/** SQL helpers for creating the hub database tables. */
class HubDbUtils {
    companion object {
        private const val TAG = "HubDbUtils"

        /** Creates and upgrades the tables of the hub database. */
        interface DbListener {
            fun onDatabaseCreate(db: SQLiteDatabase?)

            fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int)
        }

        /** Runs [sql] on [db]; a failure is thrown. */
        @JvmStatic
        fun execSql(db: SQLiteDatabase?, sql: String) {
            db?.execSQL(sql)
        }

        /** Runs [sql], then [indexSql] when given; false (logged) when either fails. */
        @JvmStatic
        fun execSqlSafely(db: SQLiteDatabase?, sql: String, indexSql: String?): Boolean {
            db ?: return false
            return try {
                db.execSQL(sql)
                if (!indexSql.isNullOrEmpty()) db.execSQL(indexSql)
                true
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                false
            }
        }
    }
}
