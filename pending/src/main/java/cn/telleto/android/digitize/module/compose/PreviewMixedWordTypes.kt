/*
 * Renders a static preview of a word list in two groups: the first header with two word cards
 * split by a divider, then a second header with one card. Test models and word data are built up
 * front, one per card, and every callback is empty or null, so nothing in the preview reacts to
 * input.
 */
package cn.telleto.android.digitize.module.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppColorTokens
import welderex.hub.AppWordGroupHeader
import welderex.hub.AppWordItemCard

/**
 * 预览：混合词类型 — 多分组单词卡片渲染
 */
@SuppressLint("ViewModelConstructorInComposable")
@Preview
@Composable
@Suppress("DuplicatedCode")
fun Preview_MixedWordTypes() {
    // The first two entries share one list type and the third uses another, matching the group
    // each card is placed under below.
    val wordType = AppWordListType.WORD_TYPE_SUGG_WORD
    val model1 = createTestWordModel("hello", "int. 喂")
    val model2 = createTestWordModel(
        word = "world",
        translation = "n. 世界"
    )
    val wordData1 = createTestWordData(wordType, model1)
    val wordType2 = AppWordListType.WORD_TYPE_SUGG_WORD
    val wordData2 = createTestWordData(wordType2, model2)
    val wordType3 = AppWordListType.WORD_TYPE_SUGG_DERIVED
    val wordData3 = createTestWordData(
        wordType3, createTestWordModel("derived", "adj. 派生的")
    )

    // Headers, cards and the divider stack top to bottom with no spacing between them, over the
    // app background colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorTokens.background),
        verticalArrangement = Arrangement.Top
    ) {
        // 词目分组
        AppWordGroupHeader(
            groupName = "词目",
            count = "2",
            isExpanded = true,
            showHeaderActions = true,
            isEditMode = false,
            onToggleExpand = {}
        )
        // The header above passes count "2" as a fixed string rather than counting its cards, so
        // adding or removing a card in this group means editing that value too.
        Box(modifier = Modifier.fillMaxWidth()) {
            AppWordItemCard(
                modifier = Modifier.fillMaxWidth(),
                wordData = wordData1,
                maxLines = 1,
                scoreProvider = { null },
                onWordClick = {},
                onLongClick = null,
            )
        }
        // The only divider sits between the two cards of the first group; nothing separates the
        // second card from the next header.
        HorizontalDivider(
            thickness = 1.dp,
            color = AppColorTokens.divider
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            AppWordItemCard(
                modifier = Modifier.fillMaxWidth(),
                wordData = wordData2,
                maxLines = 1,
                scoreProvider = { null },
                onWordClick = {},
                onLongClick = null,
            )
        }


        // 派生词分组
        AppWordGroupHeader(
            groupName = "派生词",
            count = "1",
            isExpanded = true,
            showHeaderActions = true,
            isEditMode = false,
            onToggleExpand = {}
        )
        // Likewise the second header's count "1" is fixed and must match the single card placed
        // here.
        Box(modifier = Modifier.fillMaxWidth()) {
            AppWordItemCard(
                modifier = Modifier.fillMaxWidth(),
                wordData = wordData3,
                maxLines = 1,
                scoreProvider = { null },
                onWordClick = {},
                onLongClick = null,
            )
        }
    }
}
