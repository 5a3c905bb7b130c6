/*
 * Exposes a Compose-observable list of module intro entries and runs HomeModuleRefresher.refresh
 * once in viewModelScope at creation. refreshModulesData repeats that refresh in the caller's
 * coroutine.
 */
package welderex.hub

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.launch

class ModuleDashboardViewModel : BaseViewModel() {

    val introList: SnapshotStateList<HomeModuleInfo.HomeModuleIntroInfo> = mutableStateListOf()

    init {
        viewModelScope.launch { HomeModuleRefresher(this@ModuleDashboardViewModel).refresh() }
    }

    /** Loads the module intro list again, as at creation. */
    suspend fun refreshModulesData() = HomeModuleRefresher(this).refresh()
}
