/*
 * Click handler for a shelf book that picks one of three actions. In edit mode it toggles the
 * book's selection. If membership has expired and the book has no free chapter, it asks for
 * renewal. Otherwise it opens the course.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

/**
 * 书籍点击回调
 */
internal class BookItemClick(
    private val selectedIds: Set<String>,
    private val isEditMode: Boolean,
    private val book: ReadTraningBookCategory.Book,
    private val onSelectionChange: (Set<String>) -> Unit,
    private val membershipExpired: Boolean,
    private val onRenewClick: () -> Unit,
    private val onCourseClick: (String, String, String?) -> Unit,
) : () -> Unit {
    override fun invoke() = if (isEditMode) {
        // The copy means the callback gets a new set, and selectedIds is left unchanged. For
        // example, {a, b} clicked on b gives {a}.
        val todo = selectedIds.toMutableSet()
        if (book.id in selectedIds) todo.remove(book.id) else todo.add(book.id)
        onSelectionChange.invoke(todo)
    } else if (membershipExpired && !book.freeChapter) {
        onRenewClick.invoke()
    } else {
        onCourseClick.invoke(book.category ?: "", book.id, book.lastChapterId)
    }
}
