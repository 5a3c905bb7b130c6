/*
 * Lazy-list content block that emits one item per home module in the current state list; each item
 * is drawn by LazyItemContent with the shared view model, membership flag and click callback.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

class HomeModuleLazyContent(
        private val moduleStates: MutableState<SnapshotStateList<HomeModuleInfo.HomeModuleIntroInfo>>,
        private val viewModel: HomeCoursesViewModel,
        private val isMember: Boolean,
        private val onItemClick: (HomeModuleInfo.HomeModuleIntroInfo, RecommendTodayInfo?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        // The state value is read once per call, so the item count and the list each item receives
        // are the same list object.
        val modules = moduleStates.value
        list.items(count = modules.size) { index ->
            LazyItemContent(index, modules, viewModel, isMember, onItemClick)
        }
    }
}
