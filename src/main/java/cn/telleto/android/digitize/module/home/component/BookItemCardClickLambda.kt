/*
 * Binds one book to its click callback so the pair can be passed as a no-argument action that
 * hands over that same book.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

private class BookItemCardClickLambda(
    private val onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    private val book: ReadTraningBookCategory.Book
):()->Unit{
    override fun invoke() {
        onBookClick.invoke(book)
    }
}
