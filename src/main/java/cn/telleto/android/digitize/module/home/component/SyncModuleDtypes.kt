/*
 * Replaces the state's list with the non-null dtypes of the given modules, dropping any module
 * whose dtype is null.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo

suspend fun syncModuleDtypes(
    myModules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    state: MutableState<List<String>>
) = myModules.mapNotNull { it.dtype }
.let { types ->
    state.value = types
}
