package com.welderex.lib.ocr.bean

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

/** The voice-translation history rows (table voice_history). */
class TranslationVoiceHistoryDao(private val helper: SQLiteOpenHelper) {

    /** The user's records of app type [atype], oldest first (the order they were spoken); null when the query fails. */
    fun getData(uid: String?, atype: String?): List<VoiceTranslationInfo>? = runCatching {
        helper.readableDatabase.query(
            TABLE, null, "uid=? AND atype=?", arrayOf(uid.orEmpty(), atype.orEmpty()), null, null, "id ASC"
        ).use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }
    }.getOrNull()

    fun saveData(info: VoiceTranslationInfo) {
        info.id = helper.writableDatabase.insert(TABLE, null, ContentValues().apply {
            put("uid", info.uid)
            put("atype", info.atype)
            put("source_text", info.sourceText)
            put("translated_text", info.translatedText)
            put("language_code", info.languageCode)
            put("voice_type", info.voiceType)
            put("modify_time", info.modifyTime)
        })
    }

    /** Deletes every voice-translation record. */
    fun clear() {
        helper.writableDatabase.delete(TABLE, null, null)
    }

    private fun read(c: Cursor) = VoiceTranslationInfo(
        c.getString(c.getColumnIndexOrThrow("uid")),
        c.getString(c.getColumnIndexOrThrow("atype")),
        c.getString(c.getColumnIndexOrThrow("source_text")),
        c.getString(c.getColumnIndexOrThrow("translated_text")),
        c.getString(c.getColumnIndexOrThrow("language_code")),
        c.getInt(c.getColumnIndexOrThrow("voice_type")),
    ).apply {
        id = c.getLong(c.getColumnIndexOrThrow("id"))
        modifyTime = c.getLong(c.getColumnIndexOrThrow("modify_time"))
    }

    companion object {
        const val TABLE = "voice_history"
        const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE(id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, atype TEXT," +
            " source_text TEXT, translated_text TEXT, language_code TEXT, voice_type INTEGER, modify_time INTEGER)"
    }
}
