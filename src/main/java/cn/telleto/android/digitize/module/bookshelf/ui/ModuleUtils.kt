package cn.telleto.android.digitize.module.bookshelf.ui

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo

// The app's module openers (class missing from the tree): open a book module at one of its chapters.
object ModuleUtils {

    /** Opens the reader on the chapter at [pos] of the module's table of contents. */
    fun openReader(activity: Activity?, moduleInfo: HomeModuleInfo?, pos: Int) {
        val intro = moduleInfo?.introInfo ?: return
        if (activity == null) return
        val chapter = intro.directory?.getOrNull(pos) ?: return
        activity.startActivity(
            Intent(activity, BookReaderFlutterActivity::class.java).putExtras(
                bundleOf("extra_book_id" to intro.bookId, "extra_book_uwid" to chapter.id)
            )
        )
    }

    /** Reads an audio chapter: it opens in the reader at the same chapter. */
    fun modularReading(activity: Activity?, moduleInfo: HomeModuleInfo?, pos: Int) = openReader(activity, moduleInfo, pos)
}
