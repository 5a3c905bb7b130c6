/*
 * Reads and writes the saved translation state of one participle detail, identified by tpdid, in
 * table_translation_participle_detail. Both loaders read the first row for tpdid and turn any
 * exception into a logged null result. loadTranslationHistory decodes the JSON data column through
 * Moshi into WordIndicatorInfo entries and marks the last selected one. Writes go through
 * TranslationHistoryDaoHolder.dao while holding a lock on that same object.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictDataRepo.WordIndicatorInfo
import cn.telleto.android.digitize.pojo.DictDataRepo.WordTranslationHistoryInfo
import cn.telleto.android.digitize.repo.database.impl.TranslationHistoryDaoHolder
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types

/**
 * 各个词过往查询记录（历史记录内保存）
 */
object TranslationHistoryDao {

    /**
     * 根据 tpdid 查询 tts 文本
     */
    fun loadTtsText(indexTranslationParticipleDetail: Int?): String? {
        // A null tpdid returns null without opening the database; otherwise the first column of
        // the first matching row is returned, and that value may itself be null. Exceptions are
        // logged under TranslationDetailStore's tag and end in null.
        val result: String?
        var cursor: Cursor? = null
        try {
            if (indexTranslationParticipleDetail != null) {
                val db = BaseApplication.databaseManager.getDatabase(false)
                cursor = db?.rawQuery(
                    "select text_tts from table_translation_participle_detail where tpdid=?;",
                    arrayOf(indexTranslationParticipleDetail.toString())
                )
                result = if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    cursor.getString(0)
                } else {
                    null
                }
            } else {
                result = null
            }
            return result
        } catch (e: Exception) {
            WelderexLogApi.exception(TranslationDetailStore.tag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return null
    }

    /**
     * Builds the history for one tpdid from text, trans_data, data and last_index. It returns null
     * when no row matches, and it also returns null after logging any exception.
     */
    @JvmStatic
    fun loadTranslationHistory(tpdid: Int): WordTranslationHistoryInfo? {
        val result: WordTranslationHistoryInfo?
        var cursor: Cursor? = null
        try {
            val db = BaseApplication.databaseManager.getDatabase(false)
            cursor = db?.rawQuery(
                "select text,trans_data,data,last_index from table_translation_participle_detail where tpdid=?;",
                arrayOf(tpdid.toString())
            )
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                cursor!!.moveToFirst()
                val text = cursor.getString(0)
                val transData = cursor.getString(1)
                val dataJson = cursor.getString(2)
                // 解析失败时记录日志并按空处理
                val parsed: List<WordIndicatorInfo>? = if (dataJson.isNullOrEmpty()) {
                    null
                } else {
                    val type = Types.newParameterizedType(List::class.java, WordIndicatorInfo::class.java)
                    runCatching {
                        WelderexAppJsonApi.moshi.adapter<List<WordIndicatorInfo>>(type).nullSafe().fromJson(dataJson)
                    }.onFailure {
                        WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$dataJson type=$type")
                    }.getOrNull()
                }
                // Entries with an empty uwid are dropped before last_index is applied, so the
                // index counts positions in the filtered list.
                val data: List<WordIndicatorInfo>? = parsed?.filter { wordIndicator ->
                    wordIndicator.uwid.isNotEmpty()
                }
                // The entry at lastIndex is marked selected, and runCatching ignores an index
                // outside the list. Example: three stored entries whose middle one has an empty
                // uwid leave two, so lastIndex 1 selects the third stored entry. The raw lastIndex
                // is still stored in the result.
                cursor.getInt(3).let { lastIndex ->
                    runCatching {
                        data?.get(lastIndex)?.select = true
                    }
                    result = WordTranslationHistoryInfo(
                        tpdid.toLong(),
                        text,
                        transData,
                        data,
                        lastIndex
                    )
                }
            } else {
                result = null
            }
            return result
        } catch (e: Exception) {
            WelderexLogApi.exception(TranslationDetailStore.tag(), e)
        } finally {
            WelderexAppDBApi.closeCursor(cursor)
        }
        return null
    }

    @JvmStatic
    fun saveTranslationHistory(
        tpdid: Int?,
        lastIndex: Int? = null,
        text: String? = null,
        transData: String? = null,
    ) {
        // Saves through this method run one at a time because each one holds the
        // store's lock (the one its own writes hold).
        synchronized(TranslationHistoryDaoHolder.dao) {
            // All four arguments, including nulls left by the defaults, are passed on unchanged.
            TranslationHistoryDaoHolder.dao.updateTranslationDetail(
                tpdid,
                lastIndex,
                text,
                transData,
            )
        }
    }
}
