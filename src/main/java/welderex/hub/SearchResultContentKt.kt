/*
 * Renders the suggestion result panel as a tab pager with one page per suggestion type in the view
 * model's state, each page holding a paged result list for that type. The selected type is written
 * back to the view model in two ways: a tab tap sets it directly, and a user swipe that settles on
 * a page writes that page's type. Until isLoaded is true a loading card is shown. Once loaded, an
 * empty type list shows an empty card. Each type's paging flow is built once and kept in the view
 * model's pagingFlows map. Membership authorization is rechecked on every resume and controls a
 * member tip on the sentence tab.
 */
package welderex.hub

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import cn.telleto.android.digitize.module.dict.ui.SearchResultDialogAction
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The header with close button and title appears only when mode is 50, so onClose is only
 * reachable then. onSuggestClick goes to the item click handler of every page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchResultContent(
    fragment: Fragment,
    viewModel: SearchSuggestViewModel,
    panelListener: WordSearchActivity.OnPanelStateListener?,
    mode: Int,
    onClose: (() -> Unit)? = null,
    onSuggestClick: ((view: String, type: String) -> Unit)? = null
) {
    // Both flows are collected with the lifecycle, so they stop updating while the lifecycle is
    // below its active state.
    val state by viewModel.suggestState.collectAsStateWithLifecycle()
    val suggest by viewModel.selectedType.collectAsStateWithLifecycle()

    // 定义页面列表
    val suggestions = state.types

    // The page count follows the size of the type list, so an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount =  { suggestions.size })

    val typeState by viewModel.isLoaded.collectAsStateWithLifecycle()

    // 其他初始化逻辑
    var isAuthorized by remember { mutableStateOf(false) }
    // isAuthorized starts false, so until the first resume the sentence tab shows the member tip
    // even for an authorized user.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        isAuthorized = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant)

        // 在 Fragment 恢复时刷新会员授权状态
    }
    // 监听 pagerState 变化，更新 selectedType
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Only writes back while a scroll is in progress and its current page is the page being
        // settled to, so a page change without scrolling, or a page passed while scrolling to a
        // tapped tab, never overwrites selectedType.
        if (pagerState.isScrollInProgress && pagerState.currentPage == pagerState.targetPage) {
            // getOrNull keeps the read in range if the type list shrank after the page was chosen.
            // takeIf skips the write when that page's type is already selected, so no duplicate
            // value is emitted.
            if (suggestions.isNotEmpty()) {
                val type = suggestions.getOrNull(pagerState.currentPage)?.takeIf { it != suggest }
                type?.let {

                    viewModel.mutableSelectedType.value = type
                }

            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For example, mode 50 adds a row at least 48dp high with the close icon at the start and
        // the app name centered. Any other mode goes straight to the content.
        if (mode == 50) {
            // 显示关闭按钮和标题
            Box(
                Modifier.fillMaxWidth().heightIn(min = 48.dp)
            ) {
                // 关闭按钮 - 居左
                ClickableIcon(
                    modifier = Modifier.align(Alignment.CenterStart),
                    icon = R.drawable.ic_title_close,
                    tint = AppColors.titleText,
                    onClick = {
                        onClose?.invoke()
                    }
                )
                // 标题 - 居中
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(com.mobile.auth.R.string.app_name),
                    color = AppColors.titleText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

        }
        Box(modifier = Modifier.fillMaxSize()) {
            // 页面内容
            if (!typeState) {
                // Shown whenever isLoaded is false, even if types are already present.
                LoadingCard(
                    modifier = Modifier.height(120.dp)
                )
            } else {
                if (suggestions.isNotEmpty()) {
                    val selectedType = suggest
                    AppTabPagerCard(
                        Modifier.fillMaxSize(),
                        pagerState,
                        suggestions,
                        selectedType,
                        { type ->
                            panelListener?.onStateChanged(false)
                            viewModel.mutableSelectedType.value = type
                        },
                        { type ->
                            key(type) {
                                // Inside key(type), each type keeps its own remembered list state
                                // and scroll connection rather than sharing one across pages.
                                val listState = rememberLazyListState()
                                // A type with no entry in resultsByType gets an empty word list.
                                val words = state.resultsByType[type] ?: emptyList()
                                // Only the sentence type uses sentenceDataSource. Every other type
                                // gets a fresh defaultDataSource() call on each composition,
                                // though only the first is used by getOrPut.
                                val dataSource = when (type) {
                                    WordType.WORD_TYPE_SUGG_SENTENCE -> viewModel.sentenceDataSource
                                    else -> viewModel.defaultDataSource()
                                }
                                // 每种类型的分页数据只创建一次并缓存在 ViewModel 中
                                val pagingFlow = viewModel.pagingFlows.getOrPut(type) {
                                    // Loads 20 items per page, starts the next load when within 5
                                    // items of the end, and uses no placeholders. Since getOrPut
                                    // builds this only on first access, later words or data
                                    // sources for the same type are not picked up while its entry
                                    // stays in the map.
                                    Pager(
                                        PagingConfig(pageSize = 20, prefetchDistance = 5, enablePlaceholders = false),
                                        pagingSourceFactory = SuggestPagingSourceFactory(words, dataSource)
                                    ).flow.cachedIn(viewModel.viewModelScope)
                                }
                                val items = pagingFlow.collectAsLazyPagingItems()
                                // Remembered per type, so the panel listener captured at first
                                // composition stays in use. A null listener gives a connection
                                // with no helper.
                                val scrollConnection = remember {
                                    KeyboardNestedScrollConnection(panelListener?.let { l ->
                                        object : ScrollHelper { override fun visibleKeyBoard(visible: Boolean) = l.onStateChanged(visible) }
                                    })
                                }
                                // True only for the word and phrase types; this flag is passed to
                                // the list.
                                val isWordOrPhrase = type == WordType.WORD_TYPE_SUGG_WORD ||
                                        type == WordType.WORD_TYPE_SUGG_PHRASE
                                val keyword = viewModel.keyword.value
                                val fontSize = viewModel.fontSize
                                // For example, an unauthorized user on the sentence tab sees the
                                // tip. On a word tab, or once authorized, it is hidden.
                                val showMemberTip = !isAuthorized && type == WordType.WORD_TYPE_SUGG_SENTENCE
                                // Item taps go through SuggestItemClickHandler with
                                // onSuggestClick. Member tip taps go through
                                // SearchResultDialogAction on the same fragment.
                                SuggestResultList(
                                    Modifier.fillMaxSize().padding(horizontal = 6.dp).nestedScroll(scrollConnection),
                                    listState,
                                    items,
                                    keyword,
                                    isWordOrPhrase,
                                    fontSize = fontSize,
                                    onItemClick = SuggestItemClickHandler(viewModel, fragment, onSuggestClick),
                                    showMemberTip = showMemberTip,
                                    onMemberClick = SearchResultDialogAction(fragment),
                                    viewModel = viewModel
                                )
                            }
                        },
                        AppColors.textPrimary,
                        AppColors.textSecondary
                    )
                } else {
                    // Reached only when loading has finished but the type list is empty.
                    EmptyCard()
                }
            }
        }
    }
}
