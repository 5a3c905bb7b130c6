/*
 * Suspends on TranslationRequestApi.translateInfo with its third argument set to true, then passes
 * the result to callback when one is given.
 */
package welderex.hub

import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.api.TranslationRequestApi

internal suspend fun TranslationFetcher(
    text: String, sourceLang: String, callback: ((result: AppTranslationInfo) -> Unit)?
) {
    TranslationRequestApi.translateInfo(text, sourceLang, true).let {
        callback?.invoke(it)
    }
}
