/*
 * Adapts a book click into the three-argument callback, passing the category (empty when null),
 * the book id and null.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class BookCategoryClickHandler(private val onBookSelected: Function3<String, String, String?, Unit>) :
    kotlin.jvm.internal.Lambda<Unit>(1), Function1<ReadTraningBookCategory.Book, Unit> {

    override fun invoke(book: ReadTraningBookCategory.Book) {
        onBookSelected(
            book.category ?: "",
            book.id,
            null
        )
    }
}
