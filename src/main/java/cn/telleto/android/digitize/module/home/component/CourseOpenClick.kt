/*
 * Click handler that opens a book's course with its category, id and last chapter id. A null
 * category is sent as an empty string.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

/**
 * 打开课程回调
 */
internal class CourseOpenClick(
    private val onCourseClick: (String, String, String?) -> Unit,
    private val  book: ReadTraningBookCategory.Book,
) : () -> Unit {
    override fun invoke() = onCourseClick.invoke(book.category ?: "", book.id, book.lastChapterId)
}
