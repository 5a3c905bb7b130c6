package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the page the user swipes to into the view model's selected tab.
 */
class SearchResultPagerSync(
    private val pagerState: PagerState,
    private val availableTabs: List<AppWordListType>,
    private val viewModel: WordSearchViewModel,
    private val selectedTab: State<AppWordListType>,
) {

    suspend operator fun CoroutineScope.invoke() {
        // Only scrolls whose current page is already the page being settled to are copied, so
        // the pages passed while scrolling to a selection made elsewhere do not write back.
        if (pagerState.isScrollInProgress && availableTabs.isNotEmpty() &&
            pagerState.currentPage == pagerState.targetPage
        ) {
            // getOrNull skips a current page past the end of the tab list.
            availableTabs.getOrNull(pagerState.currentPage)?.let { tab ->
                if (tab != selectedTab.value) {
                    viewModel.selectedTypeFlow.value = tab
                }
            }
        }
    }
}
