/*
 * Draws the word search results screen: a close-and-title bar for page type 50, then one of three
 * states. It shows a loading view until the first-load flag is set, a tab pager over the available
 * result types, or an empty view when there are none. The selected type lives in the view model's
 * selectedTypeFlow, written both by tab clicks and by the pager when a swipe settles, and read
 * back through selectedTypeState to mark the selected tab. Each page is drawn by SearchResultPage
 * with the current search state and an isResumed flag.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.compose.AppBaseCards
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppColorTokens
import welderex.hub.ScrollHelper

@Composable
fun SearchResultContent(fragment: Fragment, viewModel: WordSearchViewModel, scrollHelper: ScrollHelper, pageType: Int, onClose: (() -> Unit)? = null, onWordClick: ((String, Int) -> Unit)? = null) {
    // Collection is tied to the lifecycle, so these flows are collected only while the owner is at
    // least started; each new value recomposes the screen.
    val searchState = viewModel.searchResultState.collectAsStateWithLifecycle()
    val typeState = viewModel.selectedTypeState.collectAsStateWithLifecycle()
    val tabs = searchState.value.availableTabs as List<AppWordListType>
    // The page count comes from tabs, so the pager has one page per entry in availableTabs; with
    // zero tabs the empty view is shown instead.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val fstLoaded = viewModel.fstLoadedState.collectAsStateWithLifecycle()
    // Starts false and turns true on the first ON_RESUME. Nothing here sets it back, so it records
    // that the screen has resumed at least once, and remember keeps it across recompositions.
    val isResumed = remember { mutableStateOf(false) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        isResumed.value = true
    }
    // Keep the selected type in step with the page the pager settled on
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            val type = tabs.getOrNull(pagerState.currentPage)
            // getOrNull returns null for a page index beyond the tab list, so no type is written
            // in that case.
            if (type != null && type != typeState.value) {
                viewModel.selectedTypeFlow.value = type
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        if (pageType == 50) {
            Box(modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)) {
                AppBaseCards.ClickableIcon(
                    modifier = Modifier.align(Alignment.CenterStart),
                    iconRes = R.drawable.ic_title_close,
                    tint = AppColorTokens.TextPrimary,
                    onClick = { onClose?.invoke() }
                )
                AppBaseCards.AppText(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(com.mobile.auth.R.string.app_name),
                    color = AppColorTokens.TextPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Loading takes precedence: even with tabs present, nothing else is drawn until
            // fstLoaded is true.
            if (!fstLoaded.value) {
                AppBaseCards.LoadingView(modifier = Modifier.height(120.dp))
            } else if (tabs.isNotEmpty()) {
                AppBaseCards.TabPager(
                    modifier = Modifier.fillMaxSize(),
                    pagerState = pagerState,
                    tabs = tabs,
                    selectedType = typeState.value,
                    onTabClick = { type -> viewModel.selectedTypeFlow.value = type },
                    content = { page ->
                        SearchResultPage(fragment, viewModel, searchState.value, page, scrollHelper, isResumed, onWordClick)
                    },
                    selectedColor = AppColorTokens.TabSelected,
                    unselectedColor = AppColorTokens.TabUnselected
                )
            } else {
                AppBaseCards.EmptyView()
            }
        }
    }
}
