/*
 * Seeds the shared module list state with a fixed list of module intro entries when it is invoked
 * from a coroutine.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.CoroutineScope

/**
 * MyModulesTab 相关的内部函数
 */

/**
 * 初始化 Effect
 */
internal class MyModulesTabEffect(
    private val modules: List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val list: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This replaces the whole list, so any reordering already held in the state is
        // overwritten.
        list.value = modules
    }
}
