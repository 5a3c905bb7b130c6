/*
 * Previews AppTabPagerCard with six word-list tabs, at full width and 300 dp tall. The same list
 * gives the pager's page count, the card's tabs and, through its last entry, the business type.
 * The tab callback does nothing.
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
 * Compose preview `AppTabPagerCardPreview_MultipleTabs`.
 */
@Composable
internal fun AppTabPagerCardPreview_MultipleTabs() {
    // There are six entries, so the pager built next reports six pages, because its count lambda
    // returns tabs.size.
    val tabs = ListUtils.asList(
        AppWordListType.WORD_TYPE_SUGG_WORD,
        AppWordListType.WORD_TYPE_SUGG_ASSOCIATED,
        AppWordListType.WORD_TYPE_SUGG_DERIVED,
        AppWordListType.WORD_TYPE_SUGG_FUZZY,
        AppWordListType.WORD_TYPE_SUGG_BX,
        AppWordListType.WORD_TYPE_SUGG_CKJL,
    )
    val state = rememberPagerState(
        pageCount = AppTabPagerCardPreviewMultipleTabsPagerStateLambda(tabs)
    )
    // businessType is tabs.last(), here WORD_TYPE_SUGG_CKJL, while the pager state starts on page
    // 0 by Compose's default.
    AppTabPagerCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        state = state,
        tabs = tabs,
        businessType = tabs.last(),
        tabFormat = AppTabPagerCardPreviewMultipleTabLambda,
        content = AppBaseCardLambdas.cardLambda9,
    )
}
