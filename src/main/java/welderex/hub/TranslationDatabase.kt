/*
 * Stores translation records in table_translation_participle_detail, finding them by the MD5 of
 * the source text. insertTranslation looks up that hash and either inserts or updates a row, then
 * returns its tpdid. updateTtsInfo uses that id to set the last index and the two TTS columns.
 * Both methods are synchronized on the companion, so their calls never overlap, and any exception
 * is logged rather than thrown.
 */
package welderex.hub

import android.database.Cursor

import cn.telleto.android.digitize.app.BaseApplication

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import org.sqlite.database.sqlite.SQLiteDatabase

class TranslationDatabase {
    companion object TranslationRecords {
        /**
         * The lazy simple class name serves as the log tag for both methods.
         */
        val tag: String by lazy { TranslationDatabase::class.java.simpleName }

        // 添加一条翻译记录，如果成功则返回记录索引不为null，否则返回null。
        @Synchronized
        fun insertTranslation(
            oriText: String,
            srcLan: String?,
            sentenceList: ArrayList<*>?,
        ): Int? {
            // The lookup is by hash, so saving the same text twice reuses one row: a first call
            // might insert and return 12, and a later call with the same text updates row 12 and
            // returns 12 again.
            try {
                BaseApplication.instance
                val db: SQLiteDatabase? =
                    DatabaseHolder.openDatabase(true)

                var returnIndex: Int? = null
                // Identical text always produces the same hash, which is what ties repeated calls
                // to one row.
                val oriTextMd5 = WelderexAppStringApi.getMD5String(oriText)

                val cursor: Cursor? =
                    db?.rawQuery(
                        "select tpdid from table_translation_participle_detail where text_md5=?;",
                        arrayOf(oriTextMd5)
                    )
                val hasDatabaseRecord = WelderexAppDBApi.isCursorNotEmpty(cursor)
                if (hasDatabaseRecord) {
                    // If several rows share the hash, only the first row's tpdid is used.
                    cursor?.moveToFirst()
                    returnIndex = cursor?.getInt(0)
                    WelderexLogApi.debug(
                        tag,
                        "addTranslationInfo() originalText=$oriText record has existed."
                    )
                    WelderexAppDBApi.closeCursor(cursor)
                } else {
                    WelderexAppDBApi.closeCursor(cursor)
                    // The placeholder is replaced by last_insert_rowid below, and stays -1 if that
                    // query returns no row.
                    returnIndex = -1
                }
                if (!hasDatabaseRecord) {
                    val translateDetailJson =
                        if (sentenceList!!.isEmpty()) null else runCatching {
                            WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe().toJson(sentenceList)
                        }.onFailure { WelderexLogApi.exception("WelderexAppJsonApi", it) }.getOrNull()
                    // srcLan goes into trans_data and the list JSON into data, and last_index
                    // starts at 0.
                    db?.execSQL(
                        "INSERT INTO table_translation_participle_detail (text,text_md5,trans_data,data,last_index) VALUES(?,?,?,?,?);",
                        arrayOf<Any?>(oriText, WelderexAppStringApi.getMD5String(oriText), srcLan, translateDetailJson, 0)
                    )

                    val newCursor =
                        db?.rawQuery("SELECT last_insert_rowid()", null)
                    if (WelderexAppDBApi.isCursorNotEmpty(newCursor)) {
                        newCursor?.moveToFirst()
                        returnIndex = newCursor?.getInt(0)
                    }
                    WelderexAppDBApi.closeCursor(newCursor)
                } else {
                    val translateDetailJson =
                        if (sentenceList!!.isEmpty()) null else runCatching {
                            WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe().toJson(sentenceList)
                        }.onFailure { WelderexLogApi.exception("WelderexAppJsonApi", it) }.getOrNull()
                    // The update rewrites text, hash and data only, so trans_data and last_index
                    // keep their earlier values.
                    db?.execSQL(
                        "update table_translation_participle_detail set text=?,text_md5=?,data=? where tpdid=?;",
                        arrayOf<Any?>(
                            oriText,
                            WelderexAppStringApi.getMD5String(oriText),
                            translateDetailJson,
                            returnIndex
                        )
                    )
                }
                return returnIndex
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
                // Callers get null on any failure, so a null result means nothing can be assumed
                // about the row.
                return null
            }
        }

        // 更新记录的最近访问位置及TTS地址。
        @Synchronized
        fun updateTtsInfo(
            recordIndex: Int?,
            latestAccessIndex: Int?,
            srcTTSUrl: String?,
            tarTTSUrl: String?,
        ) {
            // A null id returns at once, without opening the database.
            if (recordIndex == null) return
            try {
                BaseApplication.instance
                val database: SQLiteDatabase? =
                    DatabaseHolder.openDatabase(true)
                // Each non-null argument sets one column and null ones leave their column as is.
                // The three statements run separately, so a failure leaves the earlier updates
                // applied.
                if (latestAccessIndex != null && database != null) {
                    database.execSQL(
                        "update table_translation_participle_detail set last_index=? where tpdid=?;",
                        arrayOf<Any>(latestAccessIndex, recordIndex)
                    )
                }
                if (srcTTSUrl != null && database != null) {
                    database.execSQL(
                        "update table_translation_participle_detail set text_tts=? where tpdid=?;",
                        arrayOf<Any>(srcTTSUrl, recordIndex)
                    )
                }
                if (tarTTSUrl != null && database != null) {
                    database.execSQL(
                        "update table_translation_participle_detail set trans_tts=? where tpdid=?;",
                        arrayOf<Any>(tarTTSUrl, recordIndex)
                    )
                }
            } catch (e: Exception) {
                // Failures are only logged, and the caller is not told.
                WelderexLogApi.exception(tag, e)
            }
        }
    }
}
