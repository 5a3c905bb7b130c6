package welderex.hub

import cn.telleto.android.digitize.pojo.DictDataRepo.WordTranslationHistoryInfo

/**
 * The translation history rows (table_translation_participle_detail) under the names the word and
 * translation screens use; reads and writes go through TranslationHistoryDao.
 */
object TranslationHistoryDb {

    object DbAccessor {
        /** The stored translation [tpdid] with its split words and last viewed index, or null. */
        fun getHistoryInfo(tpdid: Int): WordTranslationHistoryInfo? =
            TranslationHistoryDao.loadTranslationHistory(tpdid)

        /** The cached TTS path of the original text, or null. */
        fun getTextTts(tpdid: Int?): String? = TranslationHistoryDao.loadTtsText(tpdid)

        /** Writes the given fields of row [tpdid]; a null field keeps the stored value. */
        fun updateHistory(tpdid: Int?, lastIndex: Int? = null, audioTtsPath: String? = null, transTts: String? = null) =
            TranslationHistoryDao.saveTranslationHistory(tpdid, lastIndex, audioTtsPath, transTts)
    }

    val dbAccessor: DbAccessor get() = DbAccessor

    fun getTranslationHistory(tpdid: Int): WordTranslationHistoryInfo? = DbAccessor.getHistoryInfo(tpdid)

    fun updateLastIndex(tpdid: Long, lastIndex: Int) = DbAccessor.updateHistory(tpdid.toInt(), lastIndex)

    fun updateHistory(tpdid: Int?, lastIndex: Int? = null, textTts: String? = null, transTts: String? = null) =
        DbAccessor.updateHistory(tpdid, lastIndex, textTts, transTts)
}
