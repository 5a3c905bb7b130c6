package com.welderex.lib.ocr

import com.welderex.lib.ocr.api.TranslationRequestApi
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welderex.hub.VoiceHistorySaver

/**
 * Translates one spoken sentence of the voice translation screen: the sentence shows at once as a
 * chat entry, the translation request runs on IO, a translated entry is kept in the voice history,
 * and the finished entry goes back to the screen.
 */
class VoiceTranslateTask(private val activity: VoiceTranslationActivity, private val text: String) {

    suspend fun run() {
        val viewModel = activity.viewModel
        val language = viewModel.language.value ?: "zh_cn"
        val info = TranslationChatContentInfo().apply {
            content = text
            // Any language other than zh_cn gives type 1, as the chat entries elsewhere.
            type = if (language != "zh_cn") 1 else 0
        }
        activity.onTranslationInfo(info)
        viewModel.isLoading.value = true
        val result = withContext(Dispatchers.IO) {
            runCatching { TranslationRequestApi.translateInfo(text, language, false) }.getOrNull()
        }
        viewModel.isLoading.value = false
        val translation = result?.takeIf { it.isSuccess }?.data?.targetText
        info.translation = translation
        if (!translation.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                VoiceHistorySaver(viewModel, text, translation, language, info.type).save()
                // The saved line joins the history the screen shows and the search button reads.
                viewModel.translationHistory.postValue(viewModel.translationHistory.value.orEmpty() + info)
            }
        }
        activity.onTranslationResult(info)
    }
}
