/*
 * Builds three sample word rows. Each one creates a test word model, wraps it in test word data
 * tagged with an AppWordListType, and draws it with AppWordItemCard inside a full-width Box. All
 * three pass a title color lambda that returns null, a one-line limit and an empty click handler.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppWordItemCard

@Composable
private fun AppWordItemCardPreview_Derived() {
    val model = createTestWordModel(
        word = "derived",
        interpretation = "adj. 派生的",
        iteCode = "e",
        iteLogo = 44
    )
    val item = createTestWordData(
        listType = AppWordListType.WORD_TYPE_SUGG_DERIVED,
        model = model
    )
    // The outer Box fills the width, so the card's own fillMaxWidth modifier measures against the
    // full available width.
    Box(modifier = Modifier.fillMaxWidth()) {
        AppWordItemCard(
            item = item,
            modifier = Modifier.fillMaxWidth(),
            titleColor = { null },
            maxLines = 1,
            onClick = {}
        )
    }
}

/**
 * Pairs a long interpretation and a remark with maxLines = 1, so the card gets more text than one
 * line holds.
 */
@Composable
private fun AppWordItemCardPreview_CKJL() {
    val model = createTestWordModel(
        word = "make progress",
        interpretation = "取得进步aslkdnlkasndlknaslkd",
        iteCode = "e",
        iteLogo = 76,
        remark = "asdkjgabskjdhbakjbdkjbakbsjdka"
    )
    val item = createTestWordData(
        listType = AppWordListType.WORD_TYPE_SUGG_CKJL,
        model = model
    )
    Box(modifier = Modifier.fillMaxWidth()) {
        AppWordItemCard(
            item = item,
            modifier = Modifier.fillMaxWidth(),
            titleColor = { null },
            maxLines = 1,
            onClick = {}
        )
    }
}

/**
 * Unlike the other two, this one passes poly, iteCode "z" and the WORD_TYPE_SUGG_WORD list type.
 */
@Composable
private fun AppWordItemCardPreview_ChineseWord() {
    val model = createTestWordModel(
        word = "学习",
        interpretation = "to study; to learn",
        poly = "v. 学习；攻读",
        iteCode = "z",
        iteLogo = 96,
    )
    val item = createTestWordData(
        listType = AppWordListType.WORD_TYPE_SUGG_WORD,
        model = model
    )
    Box(modifier = Modifier.fillMaxWidth()) {
        AppWordItemCard(
            item = item,
            modifier = Modifier.fillMaxWidth(),
            titleColor = { null },
            maxLines = 1,
            onClick = {}
        )
    }
}
