/*
 * Saves one voice translation history record through the DAO held by the given TtsViewModel. The
 * record holds the current login user's uid, the app type id as a string, the source and
 * translated text, the language code and the voice type.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.ocr.bean.TranslationVoiceHistoryDao
import com.welderex.lib.ocr.bean.VoiceTranslationInfo

class VoiceHistorySaver(
    private val historyRepository: TtsViewModel,
    private val sourceText: String,
    private val translatedText: String,
    private val languageCode: String,
    private val voiceType: Int
) {
    suspend fun save() {
        historyRepository.voiceHistoryDao.value.saveData(
            VoiceTranslationInfo(
                WelderexAppAccountApi.currentLoginUserUid,
                WelderexAppEnvApi.atypeId.toString(),
                sourceText,
                translatedText,
                languageCode,
                voiceType
            )
        )
    }
}
