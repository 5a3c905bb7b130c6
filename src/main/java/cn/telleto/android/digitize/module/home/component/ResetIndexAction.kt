/*
 * Sets the view model's indexFlow to 1 when invoked, whatever its current value.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

class ResetIndexAction(private val viewModel: ReadModuleViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.indexFlow.value = 1
    }
}
