package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * State of the module editing screen: every module the app offers ([recommendModules]), the
 * modules the user added ([hotModules]) and their dtypes ([dtypeCache]).
 */
class ModuleEditingViewModel : BaseViewModel() {
    val recommendModules: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>> = mutableStateOf(emptyList())

    val hotModules: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>> = mutableStateOf(emptyList())

    var dtypeCache: MutableList<String>? = null

    /** Loads both lists from the stored home structure (see [HomeModulesLoader]). */
    suspend fun loadModules() {
        HomeModulesLoader(this)()
    }
}
