/*
 * Renders a sample example-sentence entry in AppWordItemCard inside a full-width Box, with null
 * config and inert callbacks.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppWordItemCard

/**
 * Previews single sentence view.
 */
@Composable
fun AppWordItemCardPreview_Sentence() {
    // Unlike the word and phrase previews, the third and fifth arguments here are non-null and the
    // last number differs.
    val word = createTestWordModel(
        "例句示例",
        "This is an example sentence.",
        "这是一个例句。",
        "e",
        "例句",
        72
    )
    val data = createTestWordData(AppWordListType.WORD_TYPE_SUGG_SENTENCE, word)
    Box(modifier = Modifier.fillMaxWidth()) {
        // maxLines = 1 is passed for this sentence just as for the shorter entries.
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
