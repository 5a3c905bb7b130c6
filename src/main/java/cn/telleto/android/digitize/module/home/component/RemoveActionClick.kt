/*
 * A click handler bound to one module; invoking it with no arguments passes that module to
 * onRemoveClick.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo

internal class RemoveActionClick(
    private val onRemoveClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val module: HomeModuleInfo.HomeModuleIntroInfo
) : () -> Unit {
    override fun invoke() {
        onRemoveClick(module)
    }
}
