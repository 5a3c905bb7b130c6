/*
 * Stores one translation result through the repository, then reports back. fetch reads the env
 * timestamp, the target text (empty when the translation data is absent) and the chat content
 * type, writes them on the IO dispatcher, and only then calls the callback.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationFetchTask(
    private val repository: TtsViewModel,
    private val sourceText: String,
    private val translationInfo: AppTranslationInfo,
    private val chatContent: TranslationChatContentInfo,
    private val callback: TranslationCallback,
) {

    suspend fun fetch() {
        val ts = WelderexAppEnvApi.ts
        val tts = translationInfo.data?.targetText ?: ""
        val type = chatContent.type

        withContext(Dispatchers.IO) {
            repository.add(ts, sourceText, tts, type)
        }

        // Runs only after withContext returns, so the callback follows the finished add; an
        // exception from add skips it.
        callback.onComplete(chatContent)
    }

}
