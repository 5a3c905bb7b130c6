/*
 * Wraps a module, a modifier and a trailing icon lambda so DefaultModuleItem can be invoked later
 * as an object. The icon becomes that item's content slot.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.DefaultModuleItem

// Default module item with an optional trailing icon.
internal class DefaultModuleItemLambda(
    private val module: HomeModuleInfo.HomeModuleIntroInfo,
    private val modifier: Modifier,
    private val trailingIcon: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DefaultModuleItem(info = module, modifier = modifier, content = trailingIcon)
    }
}
