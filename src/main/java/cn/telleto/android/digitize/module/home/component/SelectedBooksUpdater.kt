/*
 * Writes a new set of selected ids into the view model, replacing the previous selection entirely.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

class SelectedBooksUpdater(private val viewModel: ReadModuleViewModel) : Function1<Set<String>, Unit> {
    override fun invoke(ids: Set<String>) {
        viewModel.selectedBooks.value = ids
    }
}
