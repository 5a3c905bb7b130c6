/*
 * Previews a word card for a word-distinction suggestion inside a full-width box. Its test data
 * sets header info as well as the title, description and content type.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppWordItemCard

/**
 * AppWordItemCard 独立预览 - 词语辨析
 */
@Preview(name = "AppWordItemCard-词语辨析", showBackground = true)
@Composable
fun AppWordItemCardPreview_BX() {
    val modelData = createTestWordModel(
        title = "affect vs effect",
        desc = "affect: v. 影响；effect: n. 影响；效果",
        contentType = "e",
        headInfo = "辨析"
    )
    val testData = createTestWordData(
        wordType = AppWordListType.WORD_TYPE_SUGG_BX,
        modelData = modelData
    )

    Box(modifier = Modifier.fillMaxWidth()) {
        // A null viewModel and a cover request that returns null keep this preview free of app
        // state. defShowMode is fixed at 1, as in the associated-word preview.
        AppWordItemCard(
            modifier = Modifier.fillMaxWidth(),
            wordDataModel = testData,
            searchKey = null,
            defShowMode = 1,
            onWordCoverRequest = { null },
            onItemClick = {},
            viewModel = null,
        )
    }
}
