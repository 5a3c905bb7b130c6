/*
 * Sends the home pager to index 1 when the user's book list is present but empty; a null list or a
 * non-empty list leaves indexFlow unchanged.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.State
import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

// 书架为空时切换到索引为 1 的页面
internal fun BookshelfInitCheck(
    viewModel: ReadModuleViewModel,
    userAddedBooks: State<List<ReadTraningBookCategory.Book>?>
) {
    if (userAddedBooks.value == null) {
        return
    }
    val books = userAddedBooks.value
    if (books != null && books.isEmpty()) {
        viewModel.indexFlow.value = 1
    }
}
