/*
 * Splits text into words through one of two request API calls chosen by useWordsApi and passes a
 * non-null result to the callback; a null result or null callback does nothing.
 */
package welderex.hub

import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.api.TranslationRequestApi

class SplitWordsCoroutine(
    private val useWordsApi: Boolean,
    private val text: String,
    private val callback: ((List<AppTranslationInfo.SplitInfo>) -> Unit)?
) {
    suspend fun splitWords() {
        val response = if (useWordsApi) {
            TranslationRequestApi.splitWordsToList(text)
        } else {
            TranslationRequestApi.splitWordTencent(text)
        }
        response?.let { callback?.invoke(it) }
    }
}
