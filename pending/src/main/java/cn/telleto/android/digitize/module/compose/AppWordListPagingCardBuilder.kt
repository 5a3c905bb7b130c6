/*
 * Turns the loaded word entries of a paging list into LazyColumn rows; the builder is itself a
 * function of LazyListScope, so one call emits every row in a single pass. Consecutive entries
 * with the same word type form a group. A group may get a header, is hidden when its
 * expandedStates entry is false, and shows at most ten entries plus a load-more row unless its
 * showAllStates entry is true. Dividers sit between entries of a group, then at most one
 * load-state row and a bottom spacer end the list.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.base.BaseViewModel
import welderex.hub.AppListWordModel

internal class AppWordListPagingCardBuilder(
    private val lazyPagingItems: LazyPagingItems<AppListWordModel>,
    private val showGroupHeader: Boolean,
    private val shouldShowPermissionLimitOverlay: Boolean,
    private val expandedStates: SnapshotStateMap<AppWordListType, Boolean>,
    private val showAllStates: SnapshotStateMap<AppWordListType, Boolean>,
    private val showListDivider: Boolean,
    private val groupSizeMap: Map<AppWordListType, Int>,
    private val enableExpandCollapse: Boolean,
    private val searchKey: String,
    private val audioDrawableArr: IntArray,
    private val defShowMode: Int,
    private val onWordCoverRequest: (AppListWordModel) -> Unit,
    private val onItemClick: (AppListWordModel) -> Unit,
    private val viewModel: BaseViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val totalCount = lazyPagingItems.itemCount
        var lastWordType: AppWordListType? = null
        var lastWordTypeStartIndex = 0

        for (i in 0 until totalCount) {
            // peek reads an item without asking the pager to load more. An unloaded (null)
            // position is skipped and neither starts nor ends a group, but it still counts toward
            // indexInGroup, which is a plain index difference.
            val wordItem = lazyPagingItems.peek(i) ?: continue
            val currentType = wordItem.wordType
            val wordId = wordItem.uwid

            // 组头 - 根据词库类型显示不同组头
            if (currentType != lastWordType) {
                // The group start is tracked even when no header is emitted, so grouping and the
                // ten-entry limit behave the same with headers off or the overlay shown.
                if (showGroupHeader && !shouldShowPermissionLimitOverlay) {
                    lazyColumn.item(key = "header_${i}_${currentType.name}") {
                        AppWordListPagingCardHeaderItem(
                            lazyPagingItems,
                            i,
                            currentType,
                            groupSizeMap,
                            wordItem,
                            enableExpandCollapse,
                            expandedStates
                        )
                    }
                }
                lastWordType = currentType
                lastWordTypeStartIndex = i
            }

            // 单词条目
            val isExpanded: Boolean = expandedStates[currentType] ?: true
            val showAll: Boolean = showAllStates[currentType] ?: false
            val indexInGroup = i - lastWordTypeStartIndex
            // A collapsed group still passed the type-change check above, so its header stays
            // while its entries, dividers and load-more row are skipped.
            if (!isExpanded) continue
            // Example: a group starting at i = 5 shows i = 5 to 14, adds the load-more row at i =
            // 15 (indexInGroup 10), and drops i = 16 onward.
            if (indexInGroup >= 10 && !showAll) {
                if (indexInGroup == 10) {
                    lazyColumn.item(key = "load_more_${currentType.name}_$i") {
                        AppWordListPagingCardLoadMoreItem(currentType, i, lazyPagingItems, showAllStates)
                    }
                }
                continue
            }
            lazyColumn.item(key = "item_${i}_$wordId") {
                AppWordListPagingCardItem(
                    lazyPagingItems,
                    i,
                    shouldShowPermissionLimitOverlay,
                    searchKey,
                    audioDrawableArr,
                    defShowMode,
                    onWordCoverRequest,
                    onItemClick,
                    viewModel
                )
            }

            // 获取下一个单词

            val next = if (i + 1 < lazyPagingItems.itemCount) lazyPagingItems.peek(i + 1) else null
            // A null next, at the end of the list or an unloaded position, also counts as last in
            // group, so no divider follows it.
            val isLastInGroup = next?.wordType != currentType

            // 分隔线
            if (showListDivider && !isLastInGroup) {                                      // 每组条目之间都需要添加分隔线
                // Without showAll, the tenth entry (indexInGroup 9) gets no divider and sits
                // directly above the load-more row.
                if (indexInGroup < 9 || showAll) {
                    lazyColumn.item(key = "divider_${i}_$wordId") {
                        AppWordListPagingCardDividerItem(
                            shouldShowPermissionLimitOverlay,
                            i
                        )
                    }
                }
            }
        }

        // 全局状态 - 只显示一个状态
        when {
            // Only the first matching branch runs: loading wins over error and refresh wins over
            // append, so a refresh in progress hides an earlier append error.
            lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                lazyColumn.item {
                    AppWordListPagingCardInitialLoadingItem()
                }
            }

            lazyPagingItems.loadState.append is LoadState.Loading -> {
                lazyColumn.item {
                    AppWordListPagingCardLoadingMoreItem()
                }
            }

            lazyPagingItems.loadState.refresh is LoadState.Error -> {
                lazyColumn.item {
                    AppWordListPagingCardInitialErrorItem()
                }
            }

            lazyPagingItems.loadState.append is LoadState.Error -> {
                lazyColumn.item {
                    AppWordListPagingCardLoadMoreErrorItem()
                }
            }

            // The empty row needs a finished refresh with zero items; a list whose groups are all
            // collapsed does not count as empty.
            lazyPagingItems.loadState.refresh is LoadState.NotLoading && lazyPagingItems.itemCount == 0 -> {
                lazyColumn.item {
                    AppWordListPagingCardEmptyItem()
                }
            }
        }
        // The spacer is always the last row, whatever the load state.
        lazyColumn.item {
            AppWordListPagingCardBottomSpacerItem()
        }
    }

}
