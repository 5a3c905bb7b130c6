/*
 * Holds a book, its click callback and the set of added book ids, and renders them through
 * BookItemCard whenever Content is composed.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import welderex.hub.BookItemCard

private class BookItemCardComposable(
    private val book: ReadTraningBookCategory.Book,
    private val onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    private val addedBookIds: Set<String>
){
    @Composable
    fun Content() {
        // The arguments are passed by position, so their order must match the parameter order of
        // BookItemCard.
        BookItemCard(book, onBookClick , addedBookIds)
    }

}
