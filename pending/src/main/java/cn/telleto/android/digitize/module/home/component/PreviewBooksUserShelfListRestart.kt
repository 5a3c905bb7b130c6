/*
 * Renders BooksUserShelfList with fixed sample input when invoked: one book, edit mode on, an
 * empty selection, the add button shown and no progress entries.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class PreviewBooksUserShelfListRestart {
    @Composable
    operator fun invoke() {
        // Both callbacks are singleton objects with empty bodies, so book clicks and add taps in
        // this preview have no effect.
        BooksUserShelfList(
            contentPadding = PaddingValues(),
            books = listOf(ReadTraningBookCategory.Book("1", "示例书籍")),
            onBookClick = PreviewBooksUserShelfListCallback,
            isEditMode = true,
            selectedIds = emptySet(),
            showAddButton = true,
            progress = emptyMap(),
            onAddClick = PreviewBooksUserShelfListOnAdd,
        )
    }
}
