package welderex.hub

import org.sqlite.database.sqlite.SQLiteDatabase

/** The app's hub database (same as [DatabaseHelper]); the databases stay open for reuse. */
class DbApiHolder {
    companion object {
        @JvmStatic
        fun getDatabase(writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

        /** [owner] (the caller's context or logger) is not needed to reach the database. */
        @JvmStatic
        fun getDatabase(owner: Any?, writable: Boolean): SQLiteDatabase? = DatabaseHelper.getDatabase(writable)

        /** The shared database stays open; nothing to release. */
        @JvmStatic
        fun release(db: SQLiteDatabase?) {
        }
    }
}
