package com.welderex.lib.ocr.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.welderex.lib.ocr.bean.AiTranslationHistoryDao
import com.welderex.lib.ocr.bean.OcrTranslationHistoryDao
import com.welderex.lib.ocr.bean.TranslationVoiceHistoryDao

/** The OCR module's local history database: photo OCR, voice translation and AI translation records. */
class OcrDatabase(context: Context) : SQLiteOpenHelper(context.applicationContext, "welderex_lib_ocr_history.db", null, 1) {

    private val ocrHistoryDao by lazy { OcrTranslationHistoryDao(this) }
    private val voiceHistoryDao by lazy { TranslationVoiceHistoryDao(this) }
    private val aiTranslationHistoryDao by lazy { AiTranslationHistoryDao(this) }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(OcrTranslationHistoryDao.CREATE)
        db.execSQL(TranslationVoiceHistoryDao.CREATE)
        db.execSQL(AiTranslationHistoryDao.CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun ocrHistoryDao(): OcrTranslationHistoryDao = ocrHistoryDao

    fun voiceHistoryDao(): TranslationVoiceHistoryDao = voiceHistoryDao

    fun aiTranslationHistoryDao(): AiTranslationHistoryDao = aiTranslationHistoryDao
}
