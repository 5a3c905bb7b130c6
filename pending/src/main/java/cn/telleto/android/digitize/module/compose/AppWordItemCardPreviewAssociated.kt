/*
 * Previews a word card for an associated suggestion word inside a full-width box. The card is fed
 * test data built from a title, a description and content type "e".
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
 * AppWordItemCard 关联词预览
 */
@Preview(name = "AppWordItemCard-联想词", showBackground = true)
@Composable
fun AppWordItemCardPreview_Associated() {
    val modelData = createTestWordModel(
        title = "happy",
        desc = "adj. 高兴的；幸福的",
        contentType = "e"
    )
    val testData = createTestWordData(
        wordType = AppWordListType.WORD_TYPE_SUGG_ASSOCIATED,
        modelData = modelData
    )

    Box(modifier = Modifier.fillMaxWidth()) {
        // With viewModel and searchKey both null, the card runs without app state. Cover requests
        // return null and clicks do nothing.
        AppWordItemCard(
            modifier = Modifier.fillMaxWidth(),
            wordDataModel = testData,
            searchKey = null,
            defShowMode = 1,
            onWordCoverRequest = { null },
            onItemClick = {},
            viewModel = null
        )
    }
}
