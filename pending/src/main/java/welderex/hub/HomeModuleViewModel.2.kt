package welderex.hub

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.launch

class HomeModuleViewModel : BaseViewModel() {

    val introList: SnapshotStateList<HomeModuleInfo.HomeModuleIntroInfo> = mutableStateListOf()

    init {
        // Loading starts as soon as the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch(block = HomeModuleRefresher(this@HomeModuleViewModel))
    }
}
