/*
 * Adds the home module list to a lazy grid. If modules is empty, it adds one full-width item that
 * offers onDismiss. Otherwise it groups modulesState.value by categoryname and, for each category,
 * adds a full-width ModuleIntroItem header followed by one reorderable cell per module. The
 * emptiness test reads the modules parameter, while the groups come from modulesState, so the two
 * can differ.
 */
package welderex.hub

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import sh.calvin.reorderable.ReorderableLazyGridState

@OptIn(ExperimentalFoundationApi::class)
fun androidx.compose.foundation.lazy.grid.LazyGridScope.HomeModuleGridContent(
    modulesState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
    gridState: ReorderableLazyGridState,
    onModulesChange: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    modules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    introNames: List<String>,
    itemActions: HapticFeedbackListener,
    spanCount: Int,
    onItemClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    onDismiss: () -> Unit
) {
    if (modules.isEmpty()) {
        // maxLineSpan makes the item cover the whole row whatever spanCount is.
        item(span = { GridItemSpan(maxLineSpan) }) {
            EmptyModulesItem(onDismiss)(this)
        }
    } else {
        // groupBy keeps categories in the order they first appear and modules in list order within
        // each category.
        val modulesGroupedByCategoryName = modulesState.value.groupBy { it.categoryname }
        for ((categoryName, itemList) in modulesGroupedByCategoryName) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // MutableState is invariant in its type, so handing the state over as a
                // nullable-list state needs this unchecked cast.
                @Suppress("UNCHECKED_CAST")
                ModuleIntroItem(
                    moduleNames = introNames,
                    onIntroChange = onModulesChange,
                    introState = modulesState as MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>?>,
                    moduleName = categoryName
                )
            }

            // Lazy grid keys must be unique across the whole grid, so a module dtype repeated in two
            // categories fails at runtime. They are the reorder keys HomeModuleItemContent uses.
            items(itemList.size, key = { itemList[it].dtype.toString() }) { pos ->
                HomeModuleItemContent(
                    itemList,
                    gridState,
                    itemActions,
                    onModulesChange,
                    modulesState,
                    spanCount,
                    onItemClick
                ).invoke(this, pos)
            }
        }
    }
}
