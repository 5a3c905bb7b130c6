package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.ocr.bean.TranslationChatContentInfo

/**
 * Reads the voice-translation history of the current user and app type (as VoiceHistorySaver
 * stores it) and posts it, in the DAO's order (oldest first), as chat lines to [TtsViewModel.translationHistory].
 * Callers run it on the IO dispatcher.
 */
fun loadDataOnIo(viewModel: TtsViewModel) {
    val records = viewModel.voiceHistoryDao.value.getData(
        WelderexAppAccountApi.currentLoginUserUid,
        WelderexAppEnvApi.atypeId.toString()
    ).orEmpty()
    val lines = records.map { record ->
        TranslationChatContentInfo().apply {
            content = record.sourceText
            translation = record.translatedText
            type = record.voiceType
        }
    }
    viewModel.translationHistory.postValue(lines)
}
