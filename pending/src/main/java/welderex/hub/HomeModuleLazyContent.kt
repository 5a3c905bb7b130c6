package welderex.hub

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

class HomeModuleLazyContent(
        private val moduleStates: MutableState<SnapshotStateList<HomeModuleInfo.HomeModuleIntroInfo>>,
        private val callbacks: HomeModuleScreen,
        private val showHeader: Boolean,
        private val onItemClick: (HomeModuleInfo.HomeModuleIntroInfo, RecommendTodayInfo) -> Unit,
        private val hashKey: Int
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        val modules = moduleStates.value
        list.items(count = modules.size, key = null, contentType = NullReturnLambda(DefaultItemContentType, modules)) { index ->
            LazyItemContent(modules, callbacks, showHeader, onItemClick, hashKey).invoke(this, index)
        }
    }
}
