/*
 * Renders one cell of a drag-to-reorder home module grid. invoke looks up the item at pos, wraps
 * it in ReorderableItem and draws it with ModuleEditItemContent. It passes along the haptic
 * performer, both callbacks, the shared selection state and the cell count.
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * 模块内容
 */
internal class HomeModuleItemContent(
    private val items:List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val gridState: ReorderableLazyGridState,
    private val appUtils2: HapticFeedbackPerformer,
    private val clickFunc: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val selectedDynamic: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
    private val cellCount: Int,
    private val longPressFunc: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    @Composable
    fun invoke(gridItemScope: LazyGridItemScope, pos: Int) {
        val item  = items[pos]
        // The key is dtype as a string and must equal the key the lazy grid gives this item, or
        // the reorder state cannot match them; it is the isDragging flag that ReorderableItem
        // supplies.
        gridItemScope.ReorderableItem(gridState, item.dtype.toString()) {
            ModuleEditItemContent(
                appUtils2,
                clickFunc,
                selectedDynamic,
                cellCount,
                item,
                longPressFunc
            )(this, it)
        }
    }
}
