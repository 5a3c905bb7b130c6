package welderex.hub

import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/** Schema upgrades of the hub database that can safely run on every start. */
object DbUpgradeHelper {
    private const val TAG = "DbUpgradeHelper"

    /** True when [table] has a column named [column]. */
    @JvmStatic
    fun hasColumn(db: SQLiteDatabase, table: String, column: String): Boolean {
        db.rawQuery("PRAGMA table_info($table);", null).use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex), ignoreCase = true)) return true
            }
        }
        return false
    }

    /**
     * Runs [alterSql] (which adds [column] to [table]) unless the table is missing or already has
     * the column; failures are logged.
     */
    @JvmStatic
    fun addColumnIfNotExists(db: SQLiteDatabase?, table: String, column: String, alterSql: String) {
        db ?: return
        try {
            if (!DatabaseHelper.tableExists(db, table)) return
            if (!hasColumn(db, table, column)) db.execSQL(alterSql)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "addColumnIfNotExists() $table.$column")
        }
    }
}
