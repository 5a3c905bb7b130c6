package welderex.hub

import android.database.sqlite.SQLiteDatabase

/** The framework database that keeps the statistics labels (table_framework_aus_0000). */
object LabelDb {
    const val tag = "AppLabel"

    @JvmStatic
    fun getDatabase(writable: Boolean): SQLiteDatabase? = DbUtils.getDatabase(writable)

    /** "(1,2,3)" for an SQL "in" clause of numbers. */
    @JvmStatic
    fun toInClause(values: Collection<Long>): String = values.joinToString(",", "(", ")")
}
