/*
 * Keeps the home module list in Compose snapshot state and starts loading it as soon as the view
 * model exists, via WeeklyCoursesLoader on the IO dispatcher.
 */
package welderex.hub

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeModuleViewModel(flag: Int = INITIAL_FLAG) : BaseViewModel() {

    companion object {
        private const val INITIAL_FLAG = 0
    }

    val modules = mutableStateListOf<HomeModuleInfo.HomeModuleIntroInfo>()

    /** 对外暴露的模块列表 */
    val moduleList: SnapshotStateList<HomeModuleInfo.HomeModuleIntroInfo>
        get() = modules

    /**
     * 在 IO 线程中执行初始加载
     */
    init {
        // Tied to viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes; the loader receives this view model itself.
        viewModelScope.launch(Dispatchers.IO) {
            WeeklyCoursesLoader(this@HomeModuleViewModel).load()
        }
    }
}
