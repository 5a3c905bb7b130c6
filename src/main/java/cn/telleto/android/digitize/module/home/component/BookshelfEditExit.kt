/*
 * Callback that flips the view model's edit mode each time it is invoked.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

internal class BookshelfEditExit(private val viewModel: ReadModuleViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleEditMode()
    }
}
