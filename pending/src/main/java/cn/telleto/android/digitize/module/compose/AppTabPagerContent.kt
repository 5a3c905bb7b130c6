/*
 * Wraps one set of tab-pager arguments in an object that can be passed wherever a composable
 * lambda with no parameters is expected. Calling it renders AppTabPagerCard with exactly those
 * arguments.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppTabPagerCard

/**
 * Every value is captured when the object is built, so a changed tab list, selection or colour
 * needs a new instance.
 */
private class AppTabPagerContent(
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val showBookFilterButton: Boolean,
    private val onBookFilterButtonClick: () -> Unit,
    private val tabs: List<AppWordListType>,
    private val selectedTab: AppWordListType?,
    private val onTabLabelRequest: (AppWordListType) -> String,
    private val onTabClick: (AppWordListType?, AppWordListType) -> Unit,
    private val onPageContent: @Composable (Int) -> Unit,
    private val selectedColor: Long,
    private val unselectedColor: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each field is forwarded by name and unchanged, and invoke keeps no state of its own.
        AppTabPagerCard(
            modifier = modifier,
            pagerState = pagerState,
            showBookFilterButton = showBookFilterButton,
            onBookFilterButtonClick = onBookFilterButtonClick,
            tabs = tabs,
            selectedTab = selectedTab,
            onTabLabelRequest = onTabLabelRequest,
            onTabClick = onTabClick,
            onPageContent = onPageContent,
            selectedColor = selectedColor,
            unselectedColor = unselectedColor
        )
    }
}
