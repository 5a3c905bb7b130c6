/*
 * Sets one bookmark tag in a word book and replies to Flutter with that book's refreshed bookmark
 * list. The book is prepared first and then tagged. On success a toast names the word and the list
 * is re-read. Any exception on the way is logged and sent to Flutter as a "setBookmark" error.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodChannel

internal fun ReadFlutterFragment.setBookmark(wordBookKey: String, bookmarkKey: String, added: Boolean?, content: String, result: MethodChannel.Result){
    val booksResult = runCatching {
        prepareWordBook(wordBookKey)
        // A null added flag counts as removal, because isIdentifier is true only when added is
        // exactly true.
        val isSuccessfully = setBookmarkTag(
            bookKey = wordBookKey,
            bookmarkKey = bookmarkKey,
            isIdentifier = added == true,
            eTag = content
        )
        if (isSuccessfully) {
            val word = resolveWordTitle(bookmarkKey)
            showToastOnMainThread(
                if (added == true) "书签添加：$word" else "书签移除：$word"
            )
        } else {
            // On failure there is no toast. The error is logged and returned below.
            throw IllegalStateException("updateWordBookBookmarkState failed")
        }
        listBookmarks(wordBookKey)
    }
    booksResult.onSuccess { books ->
        result.success(books)
    }
    booksResult.onFailure { throwable ->
        WelderexLogApi.exception("kf0", throwable)
        result.error("setBookmark", throwable.message, null)
    }
}
