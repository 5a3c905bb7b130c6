/*
 * Previews AppTabPagerCard with two word-list tabs and the filter button turned on, at full width
 * and 300 dp tall. The filter click and tab callbacks both do nothing, and the tab list sets the
 * page count and the business type.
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
 * Compose preview `AppTabPagerCardPreview_WithFilterButton`.
 */
@Composable
internal fun AppTabPagerCardPreview_WithFilterButton() {
    val tabs = ListUtils.asList(
        AppWordListType.WORD_TYPE_SUGG_WORD,
        AppWordListType.WORD_TYPE_SUGG_ASSOCIATED,
    )
    // The count lambda returns tabs.size, which gives two pages.
    val state = rememberPagerState(
        pageCount = AppTabPagerCardPreviewWithFilterButtonPagerStateLambda(tabs)
    )
    // showFilterButton is paired with a no-op onFilterClick. businessType is tabs.last(), here
    // WORD_TYPE_SUGG_ASSOCIATED.
    AppTabPagerCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        state = state,
        showFilterButton = true,
        onFilterClick = AppTabPagerCardPreviewFilterCallbackLambda,
        tabs = tabs,
        businessType = tabs.last(),
        tabFormat = AppTabPagerCardPreviewFilterTabLambda,
        content = AppBaseCardLambdas.cardLambda10,
    )
}
