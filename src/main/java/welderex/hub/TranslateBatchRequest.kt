/*
 * Sends a blocking batch translation of the given texts. When a photo-text-search listener is
 * registered, it is cleared and a fixed code is passed as the second argument; otherwise an empty
 * string is passed.
 */
package welderex.hub

import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.TranslationRequestApi
import com.welderex.lib.ocr.bean.BatchTranslationResultInfo

fun translateBatchRequest(itl: List<String>, flag: Boolean?): BatchTranslationResultInfo {
    val photoTextSearchUrl: String
    val photoTextSearchListener = WelderexOcrPpModule.photoTextSearchListener
    if (photoTextSearchListener != null) {
        photoTextSearchListener.clear()
        photoTextSearchUrl = "8207"
    } else {
        photoTextSearchUrl = ""
    }

    // A null flag is treated as true.
    return TranslationRequestApi.translateInfoBatch(itl, photoTextSearchUrl, flag ?: true)
}
