package cn.telleto.android.digitize.module.listen.ui

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

/**
 * Bridges the card's onConfirm callback to RefreshOrDeleteBookAction for one book.
 */
class BookCardConfirmAction(
    private val activity: ListenBookshelfActivity,
    private val book: ReadTraningBookCategory.Book
) : (Boolean) -> Unit {

    override fun invoke(refresh: Boolean) {
        // Deferred through runAfterDialog instead of acting inside the callback.
        activity.runAfterDialog(RefreshOrDeleteBookAction(refresh, activity, book))
    }
}
