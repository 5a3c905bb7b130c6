package com.welderex.lib.ocr.database

import com.welderex.framework.base.AppBaseApplication

/** Holds the one OCR history database of the app, opened on first use. */
object OcrDatabaseRepository {

    private val database by lazy { OcrDatabase(AppBaseApplication.getInstance()) }

    @get:JvmName("roomDatabase")
    val roomDatabase: OcrDatabase get() = database

    @JvmStatic
    fun getRoomDatabase(): OcrDatabase = database
}
