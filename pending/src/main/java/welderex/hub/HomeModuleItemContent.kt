package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * 模块内容
 */
internal class HomeModuleItemContent(
    private val items:List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val gridState: LazyGridItemInfoList,
    private val appUtils2: AppUtils2,
    private val clickFunc: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val selectedDynamic: MutableState<Boolean>,
    private val cellCount: Int,
    private val longPressFunc: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    @Composable
    fun invoke(gridItemScope: LazyGridItemScope, pos: Int) {
        // pos must be a valid index into items.
        val item  = items[pos]
        // The reorder key is dtype as a string, so dtype values must be unique within items for
        // reordering to track each cell.
        ReorderableItem(gridItemScope, gridState, item.dtype.toString()) {
            ModuleEditItemContent(
                drawableRes = appUtils2,
                clickFunc,
                selectedDynamic,
                cellCount,
                item,
                longPressFunc
            )
        }
    }
}
