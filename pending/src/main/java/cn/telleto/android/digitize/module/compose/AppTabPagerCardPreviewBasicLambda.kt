/*
 * Previews AppTabPagerCard at full width and 300 dp tall with three word-list tabs. One tab list
 * sets the pager's page count, the card's tabs and, through its last entry, the business type. The
 * tab callback does nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.ListUtils
import welderex.hub.AppTabPagerCard

/**
 * Compose preview `AppTabPagerCardPreview_Basic`.
 */
@Composable
internal fun AppTabPagerCardPreview_Basic() {
    val tabs = ListUtils.asList(
        AppWordListType.WORD_TYPE_SUGG_WORD,
        AppWordListType.WORD_TYPE_SUGG_ASSOCIATED,
        AppWordListType.WORD_TYPE_SUGG_DERIVED,
    )
    // The page count lambda returns tabs.size, so this pager has 3 pages; the remembered state
    // keeps its page across recompositions.
    val state = rememberPagerState(
        pageCount = AppTabPagerCardPreviewBasicPagerStateLambda(tabs)
    )
    // tabs.last() gives WORD_TYPE_SUGG_DERIVED here; an empty tab list would make last() throw.
    AppTabPagerCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        state = state,
        tabs = tabs,
        businessType = tabs.last(),
        tabFormat = AppTabPagerCardPreviewBasicTabLambda,
        content = AppBaseCardLambdas.cardLambda8,
    )
}
