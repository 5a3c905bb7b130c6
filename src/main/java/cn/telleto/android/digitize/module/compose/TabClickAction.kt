/*
 * Click handler for one tab: each call launches a coroutine in the given scope that runs
 * scrollAndSelectTab with the captured values, so the click returns without waiting for the
 * scroll.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.pager.PagerState
import cn.telleto.android.digitize.module.base.AppWordListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TabClickAction(
    private val coroutineScope: CoroutineScope,
    private val tabs: List<AppWordListType>,
    private val pagerState: PagerState,
    private val index: Int,
    private val onTabClick: (AppWordListType?, AppWordListType) -> Unit,
    private val tab: AppWordListType
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            scrollAndSelectTab(tabs, pagerState, index, onTabClick, tab)
        }
    }
}
