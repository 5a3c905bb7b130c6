/*
 * Renders the header row for one word-list group inside a lazy, paged list. The title comes from
 * the type's label and the count comes from a shared group-size map. When expand/collapse is
 * enabled, tapping the header flips that type's entry in a shared snapshot map, which recomposes
 * anything that reads it.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppListWordModel
import welderex.hub.AppWordGroupHeader

internal class AppWordGroupHeaderSlot(
    private val lazyPagingItems: LazyPagingItems<AppListWordModel>,
    private val index: Int,
    private val currentType: AppWordListType,
    private val groupSizeMap: Map<AppWordListType, Int>,
    private val peekedItem: AppListWordModel?,
    private val enableExpandCollapse: Boolean,
    private val expandedStates: SnapshotStateMap<AppWordListType, Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val item = lazyPagingItems[index]
        // A type missing from groupSizeMap shows a count of "0", and a type with no entry in
        // expandedStates is drawn as expanded.
        AppWordGroupHeader(
            title = currentType.label,
            count = (groupSizeMap[currentType] ?: 0).toString(),
            isExpandable = enableExpandCollapse,
            isExpanded = expandedStates[currentType] ?: true,
            isCompactLanguage = false,
            onExpandToggle = remember(enableExpandCollapse, currentType) {
                {
                    if (enableExpandCollapse) {
                        // Because a missing entry counts as true, the first tap on a fresh group
                        // stores false and collapses it.
                        expandedStates[currentType] = !(expandedStates[currentType] ?: true)
                    }
                }
            }
        )
    }
}
