/*
 * Builds a sample dictionary word and renders it once in AppWordItemCard inside a full-width Box.
 * createTestWordModel makes the model, and createTestWordData pairs it with the suggested-word
 * list type. The card then gets that data with null config and inert callbacks.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppWordItemCard

/**
 * Previews single word view.
 */
@Composable
fun AppWordItemCardPreview_EnglishWord() {
    val word = createTestWordModel(
        "dictionary",
        "n. 词典；字典",
        null,
        "e",
        null,
        108
    )
    val data = createTestWordData(AppWordListType.WORD_TYPE_SUGG_WORD, word)
    Box(modifier = Modifier.fillMaxWidth()) {
        // The highlight lookup returns null for every word, and the more-suggestions lambda does
        // nothing.
        AppWordItemCard(
            modifier = Modifier.fillMaxWidth(),
            wordData = data,
            conf = null,
            maxLines = 1,
            getHighlightIndex = { null },
            onClickMoreSuggestions = { },
            onWordItemClick = null
        )
    }
}
