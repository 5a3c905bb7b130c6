/*
 * Handles a tap on a book entry. In edit mode it toggles the book's id in a copy of the selection
 * and reports the result. Otherwise it either signals a restriction or opens the book.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class ChapterSelectAction(
    val selectedIds: Set<String>,
    val isEditing: Boolean,
    val book: ReadTraningBookCategory.Book,
    val onSelectionChange: (Set<String>) -> Unit,
    val isRestricted: Boolean,
    val onRestricted: () -> Unit,
    val onOpenBook: (String, String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only the copy is changed, so selectedIds is never mutated; for example, {a, b} with book
        // a gives {b}, and {b} with book a gives {a, b}.
        val newSelection = selectedIds.toMutableSet()
        if (isEditing) {
            if (selectedIds.contains(book.id)) {
                newSelection.remove(book.id)
            } else {
                newSelection.add(book.id)
            }
            onSelectionChange(newSelection)
        } else if (isRestricted && !book.freeChapter) {
            onRestricted()
        } else {
            val category = book.category
            onOpenBook(category ?: "", book.id, book.lastChapterId ?: "")
        }
    }
}
