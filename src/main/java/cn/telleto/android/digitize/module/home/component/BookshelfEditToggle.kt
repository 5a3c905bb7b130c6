/*
 * Callback that toggles the view model's edit mode; invoking it twice restores the original mode.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

internal class BookshelfEditToggle(private val viewModel: ReadModuleViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleEditMode()
    }
}
