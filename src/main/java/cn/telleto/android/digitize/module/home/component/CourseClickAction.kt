/*
 * Turns a book click into the course callback with the book's category (an empty string if it is
 * null), the book id and a null third value.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class CourseClickAction(private val onCourseClick: Function3<String, String, String?, Unit>) : Function1<ReadTraningBookCategory.Book, Unit> {
    override fun invoke(book: ReadTraningBookCategory.Book) {
        onCourseClick.invoke((book.category) ?: "", book.id, null)
    }
}
