/*
 * Builds the lazy grid for the user's modules: a single empty-state item when there are no
 * modules, otherwise a header per category followed by that category's modules as reorderable
 * cells. The category sections and cells are read from listState, so reorders written to that
 * shared state are reflected here, while modules only decides whether the empty state shows.
 * groupBy keeps the first-appearance order of both categories and items, so listState's order
 * drives the grid's order.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import cn.telleto.android.digitize.utils.reorderable.ReorderableItem
import welderex.hub.ReorderHaptic
import welderex.hub.ReorderableLazyGridState

internal class MyModulesGridContent(
    private val modules: List<HomeModuleIntroInfo>,
    private val onNavigateToAllModules: () -> Unit,
    private val listState: MutableState<List<HomeModuleIntroInfo>>,
    private val groupList: List<String>,
    private val onOrderChanged: (List<HomeModuleIntroInfo>) -> Unit,
    private val reorderableLazyGridState: ReorderableLazyGridState,
    private val haptic: ReorderHaptic,
    private val onRemoveClick: (HomeModuleIntroInfo) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        if (modules.isEmpty()) {
            grid.item(span = EmptyContentType) {
                ModulesEmptyContent(onNavigateToAllModules)
            }
        } else {
            // Categories and modules come out in the order they first appear in listState, grouped
            // by categoryname.
            val grouped = listState.value.groupBy { it.categoryname }
            grouped.forEach { (category, categoryModules) ->
                val categoryModulesSnapshot = categoryModules

                grid.item(span = HeaderContentType) {
                    ModulesHeaderContent(
                        groupList = groupList,
                        category = category,
                        onOrderChanged = onOrderChanged,
                        listState = listState
                    )
                }

                // A null span gives each cell the grid's default span, and the contentType of each
                // cell is chosen per module.
                grid.items(
                    categoryModulesSnapshot.size,
                    key = ItemKeyFunction(ItemKeySelector, categoryModulesSnapshot),
                    span = null,
                    contentType = { ItemTypeSelector(categoryModulesSnapshot[it]) },
                    itemContent = {
                        val module = categoryModulesSnapshot[it]

                        ReorderableItem(
                            state = reorderableLazyGridState,
                            key = module.dtype.toString()
                        ) {
                            // The cell receives the same listState and callbacks, so drag and
                            // remove actions inside it act on the shared list.
                            ReorderableItemContent(
                                haptic = haptic,
                                onOrderChanged = onOrderChanged,
                                module = module,
                                listState = listState,
                                onRemoveClick = onRemoveClick
                            ).run { invoke(it) }
                        }
                    }
                )
            }
        }
    }
}
