/*
 * Page-change callback that writes the new page index straight into the view model's indexFlow.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

internal class BookshelfPageChanged(private val viewModel: ReadModuleViewModel) : Function1<Int, Unit> {
    override fun invoke(idx: Int) {
        viewModel.indexFlow.value = idx
    }
}
