/*
 * Renders a sample phrase, a multi-word entry with a Chinese gloss, in AppWordItemCard inside a
 * full-width Box. It uses a one-line limit, null config and inert callbacks.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppWordItemCard

/**
 * Previews single phrase view.
 */
@Composable
fun AppWordItemCardPreview_Phrase() {
    val word = createTestWordModel(
            "look forward to",
            "期望；盼望",
            null,
            "e",
            null,
            108
    )
    // Only the phrase list type and the text differ from the single-word preview; the other model
    // arguments are the same there.
    val data = createTestWordData(AppWordListType.WORD_TYPE_SUGG_PHRASE, word)
    Box(modifier = Modifier.fillMaxWidth()) {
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
