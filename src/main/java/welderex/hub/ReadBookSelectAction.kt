/*
 * Turns a selected book into an action that reports its category, id and last chapter to the
 * callback.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class ReadBookSelectAction(

    private val callback: (String, String?, String?) -> Unit,

    private val book: ReadTraningBookCategory.Book,

    ) : () -> Unit {

    override fun invoke() {
        // A null category becomes an empty string. id and lastChapterId are passed as they are and
        // may be null.
        callback(book.category ?: "", book.id, book.lastChapterId)
    }
}
