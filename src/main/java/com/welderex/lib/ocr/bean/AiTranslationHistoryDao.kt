package com.welderex.lib.ocr.bean

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

/** The AI translation/chat history rows (table ai_translation_history). */
class AiTranslationHistoryDao(private val helper: SQLiteOpenHelper) {

    /** The user's entries of app type [atype], newest first; null when the query fails. */
    fun getData(uid: String?, atype: String?): List<AiTranslationInfo>? = runCatching {
        helper.readableDatabase.query(
            TABLE, null, "uid=? AND atype=?", arrayOf(uid.orEmpty(), atype.orEmpty()), null, null, "modify_time DESC, id DESC"
        ).use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }
    }.getOrNull()

    fun saveData(uid: String?, atype: String?, info: AiTranslationInfo) {
        info.id = helper.writableDatabase.insert(TABLE, null, ContentValues().apply {
            put("uid", uid)
            put("atype", atype)
            put("content", info.content)
            put("modify_time", info.modifyTime)
        })
    }

    fun delete(info: AiTranslationInfo) {
        helper.writableDatabase.delete(TABLE, "id=?", arrayOf(info.id.toString()))
    }

    private fun read(c: Cursor) = AiTranslationInfo(c.getString(c.getColumnIndexOrThrow("content")).orEmpty()).apply {
        id = c.getLong(c.getColumnIndexOrThrow("id"))
        modifyTime = c.getLong(c.getColumnIndexOrThrow("modify_time"))
    }

    companion object {
        const val TABLE = "ai_translation_history"
        const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE(id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, atype TEXT," +
            " content TEXT, modify_time INTEGER)"
    }
}
