/*
 * Hands out the log database through one shared provider. init stores the application context, and
 * openDatabase builds a single AppLogDBHelper from it on first use, then returns that helper's
 * writable or readable database. init has to run first: until it does, and whenever opening
 * throws, callers get null and the failure is logged.
 */
package com.welderex.log.impl

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.welderex.log.dao.AppLogDBHelper

/**
 * Opens the log database (welderex_hub_log.db) through AppLogDBHelper, once the log module has a context.
 */
class LogDatabaseProvider private constructor() {

    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var helper: AppLogDBHelper? = null

    @Volatile
    private var context: Context? = null

    fun init(context: Context) {
        // A context whose applicationContext is null is kept as given.
        this.context = context.applicationContext ?: context
    }

    @Synchronized
    fun openDatabase(writable: Boolean): SQLiteDatabase? {
        val ctx = context ?: return null
        return try {
            // Runs under the instance lock, so concurrent first calls still create only one
            // helper.
            val h = helper ?: AppLogDBHelper(ctx).also { helper = it }
            if (writable) h.writableDatabase else h.readableDatabase
        } catch (e: Exception) {
            Log.e("LogDatabaseProvider", "openDatabase() writable=$writable", e)
            null
        }
    }

    companion object {
        @JvmField
        val instance = LogDatabaseProvider()

        @JvmStatic
        fun getDatabase(writable: Boolean): SQLiteDatabase? = instance.openDatabase(writable)
    }
}
