/*
 * Selects every owned book id when passed true and clears the selection when passed false; does
 * nothing while the book list is null.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

internal class BookshelfSelectAll(private val viewModel: ReadModuleViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val allOwned = viewModel.bookList.value ?: return
        viewModel.selectedBooks.value = if (it) allOwned.map { b -> b.id }.toSet() else emptySet()
    }
}
