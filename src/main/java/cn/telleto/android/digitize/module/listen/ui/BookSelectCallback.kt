/*
 * Takes a chosen book id, stores it as the page's listen root key, then reloads that page's books.
 */
package cn.telleto.android.digitize.module.listen.ui

class BookSelectCallback(private val activity: ListenBookSelectActivity) : (String) -> Unit {
    override fun invoke(bookId: String) {
        activity.listenRootKey = bookId
        activity.reloadBooks()
    }
}
