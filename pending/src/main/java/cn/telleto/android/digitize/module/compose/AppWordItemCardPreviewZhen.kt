/*
 * Renders a design-time preview of the word item card for a Chinese-to-English suggestion. Chinese
 * goes in the headword field, English in the accent field, and a part-of-speech gloss is set.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import cn.telleto.android.digitize.module.base.AppWordListType

@Preview
@Composable
fun AppWordItemCardPreview_ZHEN() {
    val testModel = AppBaseCards.createTestWordModel(
        englishWord = "电脑",
        accent = "computer",
        chnilation = "n. 电子计算机",
        accentType = "z"
    )
    val testWordItem = AppBaseCards.createTestWordData(
        wordType = AppWordListType.WORD_TYPE_SUGG_ZH_EN,
        base = testModel
    )

    Box(modifier = Modifier.fillMaxWidth()) {
        // No search key is given. The callbacks are the shared objects from this package, which
        // return null or do nothing, instead of inline lambdas.
        AppBaseCards.AppWordItemCard(
            modifier = Modifier.fillMaxWidth(),
            item = testWordItem,
            searchKey = null,
            defShowMode = 1,
            onWordCoverRequest = AppWordItemCardPreviewZhenLevelResolver,
            onItemClick = AppWordItemCardPreviewZhenItemClick
        )
    }
}
