/*
 * Adapts this library's SQLiteStatement to SupportSQLiteStatement by passing each bind and execute
 * call straight to the delegate. No values are cached or converted, so results and exceptions are
 * exactly the delegate's.
 */
package org.sqlite.database.bridge

import androidx.sqlite.db.SupportSQLiteStatement
import org.sqlite.database.sqlite.SQLiteStatement

class WelderexDBStatement(private val mDelegate: SQLiteStatement) : SupportSQLiteStatement {

    override fun bindNull(index: Int) = mDelegate.bindNull(index)

    override fun bindLong(index: Int, value: Long) = mDelegate.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = mDelegate.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = mDelegate.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = mDelegate.bindBlob(index, value)

    /**
     * Resets the delegate's bound values, so the statement can be executed again with new
     * arguments.
     */
    override fun clearBindings() = mDelegate.clearBindings()

    override fun close() {
        mDelegate.close()
    }

    override fun execute() {
        mDelegate.execute()
    }

    /**
     * Returns the delegate's insert result unchanged.
     */
    override fun executeInsert(): Long = mDelegate.executeInsert()

    /**
     * Returns the delegate's count of rows affected.
     */
    override fun executeUpdateDelete(): Int = mDelegate.executeUpdateDelete()

    /**
     * Returns the single value the delegate reads from the query.
     */
    override fun simpleQueryForLong(): Long = mDelegate.simpleQueryForLong()

    /** The delegate's result as it came: null when the value is SQL NULL. */
    override fun simpleQueryForString(): String? = mDelegate.simpleQueryForString()

}
