/*
 * Translates chat text line by line in a single batch request and posts the paired results to the
 * chat view model. Lines are sent in order, and the response is matched back by each item's index
 * string. Only lines that are non-empty and got a non-empty translation are kept.
 */
package welderex.hub

import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.TranslationRequestApi
import com.welderex.lib.ocr.bean.TranslationChatContentInfo

fun translateChatLines(
    content: String,
    chatViewModel: TranslationChatViewModel
) {
    val originList = content.split("\n")
    // If the listener exists it is cleared first and "8207" is sent; otherwise an empty string is
    // sent.
    val diccn = WelderexOcrPpModule.photoTextSearchListener?.let {
        it.clear()
        "8207"
    } ?: ""
    val translationInfo = TranslationRequestApi.translateInfoBatch(
        originList,
        diccn,
        chatViewModel.position == 0
    )
    val indexedResult = translationInfo.translatedList
        ?.mapNotNull { item ->
            val index = item.index

            when {
                index != null -> index to item.translated
                else -> null
            }
        }
        ?.toMap()
        ?: emptyMap()
    // Example: "a\n\nb" splits into three lines, the empty middle line is dropped, and "b" pairs
    // with key "2". Items with a null index are dropped above, and for a repeated key the last
    // item wins.
    val result = originList.mapIndexedNotNull { index, source ->
        val translated = indexedResult[index.toString()]
        if (
            source.isNotEmpty() &&
            !translated.isNullOrEmpty()
        ) {
            TranslationChatContentInfo().apply {
                this.content = source
                translation = translated
            }
        } else {
            null
        }
    }

    chatViewModel.chatContents.postValue(result)
}
