/*
 * Renders a design-time preview of the word item card for a suggested word. A test word model is
 * wrapped in list item data and drawn at full width.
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
fun AppWordItemCardPreview_WithHighlight() {
    val testModel = AppBaseCards.createTestWordModel(
        englishWord = "hello world",
        accent = "你好世界",
        accentType = "e"
    )
    val testWordItem = AppBaseCards.createTestWordData(
        wordType = AppWordListType.WORD_TYPE_SUGG_WORD,
        base = testModel
    )

    Box(modifier = Modifier.fillMaxWidth()) {
        // The search key "hello" is a prefix of "hello world", so the card's highlight path gets a
        // match. The cover callback yields null and the click does nothing.
        AppBaseCards.AppWordItemCard(
            modifier = Modifier.fillMaxWidth(),
            item = testWordItem,
            searchKey = "hello", // 测试高亮效果
            defShowMode = 1,
            onWordCoverRequest = { null },
            onItemClick = {}
        )
    }
}
