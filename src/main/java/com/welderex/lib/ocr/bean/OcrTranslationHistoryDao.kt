package com.welderex.lib.ocr.bean

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

/**
 * The OCR history rows (table ocr_history): the saved photo's path, its recognised text (MLText JSON)
 * and language. The translated column (block translations as JSON) is filled once the record class
 * carries that field.
 */
class OcrTranslationHistoryDao(private val helper: SQLiteOpenHelper) {

    /** The user's records of app type [atype], newest first; null when the query fails. */
    fun getData(uid: String?, atype: String?): List<OcrTranslationInfo>? = runCatching {
        helper.readableDatabase.query(
            TABLE, null, "uid=? AND atype=?", arrayOf(uid.orEmpty(), atype.orEmpty()), null, null, "modify_time DESC, id DESC"
        ).use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }
    }.getOrNull()

    fun saveData(info: OcrTranslationInfo) {
        helper.writableDatabase.insert(TABLE, null, ContentValues().apply {
            put("uid", info.uid)
            put("atype", info.atype)
            put("path", info.path)
            put("recognize", info.recognize)
            put("language", info.language)
            put("first_load", if (info.firstLoad) 1 else 0)
            put("modify_time", info.modifyTime)
        })
    }

    /** Deletes the records of [list] (by their image path). */
    fun delete(list: List<OcrTranslationInfo>) {
        val db = helper.writableDatabase
        list.forEach { db.delete(TABLE, "path=?", arrayOf(it.path)) }
    }

    private fun read(c: Cursor) = OcrTranslationInfo(
        c.getString(c.getColumnIndexOrThrow("uid")),
        c.getString(c.getColumnIndexOrThrow("atype")),
        c.getString(c.getColumnIndexOrThrow("path")).orEmpty(),
        c.getString(c.getColumnIndexOrThrow("recognize")).orEmpty(),
        c.getString(c.getColumnIndexOrThrow("language")),
        c.getInt(c.getColumnIndexOrThrow("first_load")) == 1,
    ).apply { modifyTime = c.getLong(c.getColumnIndexOrThrow("modify_time")) }

    companion object {
        const val TABLE = "ocr_history"
        const val CREATE = "CREATE TABLE IF NOT EXISTS $TABLE(id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, atype TEXT," +
            " path TEXT, recognize TEXT, translated TEXT, language TEXT, first_load INTEGER, modify_time INTEGER)"
    }
}
