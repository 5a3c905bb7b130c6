/*
 * Forwards each SupportSQLiteProgram binding call unchanged to this library's SQLiteProgram, so
 * androidx callers bind arguments directly on the delegate. Index rules, validation and exceptions
 * are those of the delegate.
 */
package org.sqlite.database.bridge

import androidx.sqlite.db.SupportSQLiteProgram
import org.sqlite.database.sqlite.SQLiteProgram

class WelderexDBProgram(private val mDelegate: SQLiteProgram) : SupportSQLiteProgram {

    override fun bindNull(index: Int) = mDelegate.bindNull(index)

    override fun bindLong(index: Int, value: Long) = mDelegate.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = mDelegate.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = mDelegate.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = mDelegate.bindBlob(index, value)

    /**
     * Removes every value bound so far on the delegate, so a program can be rebound and reused.
     */
    override fun clearBindings() = mDelegate.clearBindings()

    override fun close() {
        // Releases the delegate; the wrapper keeps no state of its own.
        mDelegate.close()
    }

}
