/*
 * Opens the Flutter-based book reader as a no-argument callback: invoking it builds an intent
 * carrying the book id and uwid extras and starts it from the home reading fragment.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity

class BookReaderLaunchAction(
        private val fragment: HomeTabReadingFragment,
        private val bookId: String?,
        private val bookUwid: String?
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, BookReaderFlutterActivity::class.java)
        intent.putExtra("extra_book_id", bookId)
        intent.putExtra("extra_book_uwid", bookUwid)
        fragment.startActivity(intent)
    }
}
