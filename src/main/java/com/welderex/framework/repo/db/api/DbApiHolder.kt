package com.welderex.framework.repo.db.api

import com.welderex.framework.api.WelderexAppDBApi
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Access to the framework (hub) database for the repositories: open it for reading or writing and
 * release it after a batch (ending a transaction the batch began).
 */
class DbApiHolder {

    fun getDatabase(writable: Boolean): SQLiteDatabase? = WelderexAppDBApi.getDatabase(writable)

    fun getDatabase(logger: Any?, writable: Boolean): SQLiteDatabase? = WelderexAppDBApi.getDatabase(writable)

    fun openDatabase(writable: Boolean): SQLiteDatabase? = WelderexAppDBApi.getDatabase(writable)

    companion object {

        @JvmField
        val instance = DbApiHolder()

        /** This holder, for callers that reach the database through `dbApi`. */
        val dbApi: Companion
            get() = this

        fun getDatabase(writable: Boolean): SQLiteDatabase? = WelderexAppDBApi.getDatabase(writable)

        /** The same database; [logger] is only the caller's log context. */
        fun getDatabase(logger: Any?, writable: Boolean): SQLiteDatabase? = getDatabase(writable)

        fun openDatabase(writable: Boolean): SQLiteDatabase? = getDatabase(writable)

        /** Ends the transaction begun on [db], committing it when it was marked successful. */
        fun release(db: SQLiteDatabase?) = WelderexAppDBApi.commitTransaction(db)
    }
}
