/*
 * Bridges this library's SQLiteOpenHelper to the androidx SupportSQLiteOpenHelper interface. The
 * outer class forwards each call to an inner OpenHelper, whose lifecycle overrides wrap the raw
 * database in one cached WelderexDBDatabase before passing it to the androidx callback. That
 * wrapper lives in a one-slot array shared by the corruption handler and getWrappedDb: it is
 * filled on first use and cleared on close. The key is only applied in onConfigure, so it affects
 * only connections opened after it is set.
 */
package org.sqlite.database.bridge

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteOpenHelper

/**
 * Adapts this library's SQLiteOpenHelper to SupportSQLiteOpenHelper, so lifecycle callbacks
 * receive a wrapped WelderexDBDatabase.
 */
class WelderexDBOpenHelper(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback) :
    SupportSQLiteOpenHelper {

    /**
     * Built in the initializer, so every forwarding method below has a delegate from construction
     * on.
     */
    private var mDelegate: OpenHelper = createDelegate(context, name, callback)

    /**
     * The corruption lambda is passed to the super constructor and captures dbRef, so it sees the
     * same slot that getWrappedDb later fills.
     */
    class OpenHelper(
        context: Context,
        name: String?,
        var dbRef: Array<WelderexDBDatabase?>,
        private val mCallback: SupportSQLiteOpenHelper.Callback
    ) : SQLiteOpenHelper(context, name, null, mCallback.version, { _ ->
        // Corruption is reported with the wrapped database, if one was created
        val refValue = dbRef.firstOrNull()
        // If corruption is reported before any wrapper exists, the androidx callback is not told.
        if (refValue != null) {
            mCallback.onCorruption(refValue)
        }
    }) {

        private var mMasterKey: String? = null

        private var mAsyncCheckpoint = false

        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            mCallback.onDowngrade(getWrappedDb(db), oldVersion, newVersion)
        }

        override fun onCreate(db: SQLiteDatabase) {
            mCallback.onCreate(getWrappedDb(db))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            mCallback.onUpgrade(getWrappedDb(db), oldVersion, newVersion)
        }

        override fun onConfigure(db: SQLiteDatabase) {
            val masterKey = mMasterKey
            // The key is set before the callback's onConfigure, so any configuration the callback
            // does runs on a keyed connection.
            if (!masterKey.isNullOrEmpty()){
                // Single quotes are doubled to keep the key inside the SQL string literal, e.g.
                // ab'c becomes 'ab''c'.
                db.execSQL("PRAGMA key = '${masterKey.replace("'", "''")}'")
            }
            mCallback.onConfigure(getWrappedDb(db))
        }

        override fun onOpen(db: SQLiteDatabase) {
            mCallback.onOpen(getWrappedDb(db))
        }

        override fun onBeforeDelete(db: SQLiteDatabase) {
            super.onBeforeDelete(db)
        }

        override fun close() {
            super.close()
            // Cleared after closing so the next getWrappedDb call wraps the newly opened database
            // instead of returning the stale wrapper.
            dbRef[0] = null
        }

        fun getReadableSupportDatabase(): SupportSQLiteDatabase {
            return getWrappedDb(super.getReadableDatabase())
        }

        fun getWritableSupportDatabase(): SupportSQLiteDatabase {
            return getWrappedDb(super.getWritableDatabase())
        }

        fun getWrappedDb(db: SQLiteDatabase): WelderexDBDatabase {
            // Only the first database seen is wrapped; later calls return that same wrapper even
            // if a different SQLiteDatabase is passed in, until close clears the slot.
            if (dbRef.firstOrNull() == null) {
                dbRef[0] = WelderexDBDatabase(db)
            }
            // The slot was filled just above when empty, so the non-null assertion holds.
            return dbRef[0]!!
        }

        fun setAsyncCheckpoint(mAsyncCheckpoint: Boolean) {
            this.mAsyncCheckpoint = mAsyncCheckpoint
        }

        fun setMasterKey(mMasterKey: String?) {
            this.mMasterKey = mMasterKey
        }
    }

    private fun createDelegate(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback): OpenHelper {
        // The array is created as a constructor argument, so it exists before the superclass can
        // invoke the corruption lambda.
        return OpenHelper(context, name, arrayOfNulls<WelderexDBDatabase>(1), callback)
    }

    override val databaseName: String?
        get() = mDelegate.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        mDelegate.setWriteAheadLoggingEnabled(enabled)
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = mDelegate.getWritableSupportDatabase()

    override val readableDatabase: SupportSQLiteDatabase
        get() = mDelegate.getReadableSupportDatabase()

    fun setAsyncCheckpointEnabled(asyncCheckpointEnabled: Boolean) {
        mDelegate.setAsyncCheckpoint(asyncCheckpointEnabled)
    }

    fun setMasterKey(key: String?) {
        mDelegate.setMasterKey(key)
    }

    override fun close() {
        mDelegate.close()
    }
}
