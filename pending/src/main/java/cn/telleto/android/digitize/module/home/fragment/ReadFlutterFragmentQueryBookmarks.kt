package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Replies to Flutter with the bookmarks of the word book resolved from the call. Errors are logged
 * and reported to Flutter.
 */
internal fun ReadFlutterFragment.queryBookmarks(call: MethodCall, result: MethodChannel.Result) {
    try {
        val bookKey = resolveWordBookKey(call)
        val books = listBookmarks(bookKey)
        result.success(books)
    } catch (throwable: Throwable) {
        WelderexLogApi.exception("kf0", throwable)
        result.error("kf0", throwable.message, null)
    }
}
