/*
 * Adds the user's text to the chat as a new item, then requests its translation. Each result is
 * handed to TranslationFetchTask on the main thread.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslateChatContentTask(
    private val presenter: ChatPresenter,
    private val viewModel: TtsViewModel,
    private val text: String
) {
    suspend fun run() {
        val contentInfo = TranslationChatContentInfo().apply {
            content = text
            // The type is 1 for any language other than zh_cn, including when the language value
            // is null.
            type = if (viewModel.language.value != "zh_cn") 1 else 0
        }
        presenter.addContent(contentInfo)
        val listener = WelderexOcrPpModule.photoTextSearchListener
        // When a photo text listener is present, it is cleared and request type 8207 is used;
        // otherwise the type is 8205.
        val type = if (listener != null) {
            listener.clear()
            "8207"
        } else {
            "8205"
        }
        withContext(Dispatchers.IO) {
            TranslationFetcher(text, type) { results: AppTranslationInfo ->
                contentInfo.translation = results.data?.targetText
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    TranslationFetchTask(viewModel, text, results, contentInfo, presenter).fetch()
                }
            }
        }
    }
}
