/*
 * Bookshelf toggle callback that passes the new toggle state to BookshelfDeleteConfirm, wrapped in
 * activity.requireLogin.
 */
package cn.telleto.android.digitize.module.listen.ui

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class BookshelfBookAddedHandler(
    private val activity: ListenBookshelfActivity,
    private val bookInfo: ReadTraningBookCategory.Book
) : (Boolean) -> Unit {

    override fun invoke(isAdded: Boolean) {
        activity.requireLogin(BookshelfDeleteConfirm(isAdded, activity, bookInfo))
    }

}
