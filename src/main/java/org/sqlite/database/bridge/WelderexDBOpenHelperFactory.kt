/*
 * Creates WelderexDBOpenHelper instances from androidx configurations and applies the WAL,
 * async-checkpoint and key settings collected by the chained setters. The settings are read at
 * each create call, so changing them affects only helpers created afterwards.
 */
package org.sqlite.database.bridge

import androidx.sqlite.db.SupportSQLiteOpenHelper

class WelderexDBOpenHelperFactory : SupportSQLiteOpenHelper.Factory {

    private var mWALMode = false
    private var mAsyncCheckpoint = false
    private var mMasterKey: String? = null

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WelderexDBOpenHelper(configuration.context, configuration.name, configuration.callback).apply {
            // All three settings are applied before the helper is returned, so they are in place
            // before any database is opened.
            setWriteAheadLoggingEnabled(mWALMode)
            setAsyncCheckpointEnabled(mAsyncCheckpoint)
            setMasterKey(mMasterKey)
        }
    }

    fun writeAheadLoggingEnabled(writeAheadLoggingEnabled: Boolean): WelderexDBOpenHelperFactory {
        mWALMode = writeAheadLoggingEnabled
        return this
    }

    fun setMasterKey(key: String?): WelderexDBOpenHelperFactory {
        mMasterKey = key
        return this
    }

    fun asyncCheckpointEnabled(acp: Boolean): WelderexDBOpenHelperFactory {
        mAsyncCheckpoint = acp
        return this
    }
}
