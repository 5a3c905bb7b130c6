package welderex.hub

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * An empty list shows one full-width empty item. Otherwise each category gets a full-width header
 * followed by its modules. The emptiness test reads modules, while the rows come from
 * modulesState.value.
 */
@OptIn(ExperimentalFoundationApi::class)
fun androidx.compose.foundation.lazy.grid.LazyGridScope.HomeModuleGridContent(
    modulesState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
    gridState: ModuleGridState,
    onModulesChange: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    modules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    introNames: List<String>,
    itemActions: HapticFeedbackListener,
    spanCount: Int,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onDismiss: () -> Unit
) {
    if (modules.isEmpty()) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            HomeEmptyModulesItem(
                onDismiss = onDismiss,
                spanCount = spanCount
            )
        }
    } else {
        // groupBy keeps categories in first-seen order and keeps the item order within each
        // category.
        val modulesGroupedByCategoryName = modulesState.value.groupBy { it.categoryname }
        for ((categoryName, itemList) in modulesGroupedByCategoryName) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                HomeModuleIntroItem(
                    introNames = introNames,
                    onItemClick = onModulesChange,
                    introState = modulesState,
                    cateVal = categoryName
                )
            }

            // Lazy grid keys must be unique across the whole grid, so a module id repeated in two
            // categories fails at runtime.
            items(itemList, key = { it.id }) { item ->
                HomeModuleItemContent(
                    item = item,
                    gridState = gridState,
                    itemActions = itemActions,
                    onModulesChange = onModulesChange,
                    modulesState = modulesState,
                    spanCount = spanCount,
                    onItemClick = onItemClick
                )
            }
        }
    }
}
