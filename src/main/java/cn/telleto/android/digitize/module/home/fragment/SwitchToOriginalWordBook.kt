/*
 * Switches the fragment's word-book index setting to the original book and reports the outcome
 * over a Flutter method channel. The setting is read, rewritten and saved, then a JSON payload is
 * built from the same key. Either branch then moves to the main thread before logging, notifying
 * the fragment and answering the channel result.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi

import welderex.hub.HubUtils
import welderex.hub.WordBookSwitchViewModel

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun switchToOriginalWordBook(
    fragment: ReadFlutterFragment,
    source: String,
    result: MethodChannel.Result,
) {
    // runCatching also covers saving and payload building, so an exception in any step becomes a
    // result.error instead of propagating.
    runCatching {
        val settings = fragment.wordBookSwitchViewModel.getIndexSetting()
        // Point the index setting at the original book
        settings.indexType = 302
        settings.indexKey = "8207"
        settings.indexname = "原书"
        settings.filterMode = 0
        fragment.wordBookSwitchViewModel.saveIndexSetting(settings)

        val payload = WordBookSwitchViewModel.createOriginalBookJson("8207")
        payload.toString()
    }.onSuccess { payloadJson ->
        withContext(Dispatchers.Main) {
            WelderexLogApi.info(
                ReadFlutterFragment.TAG,
                "switchToOriginalWordBook() success source=$source payload=$payloadJson",
            )
            ReadFlutterFragment.notifyWordBookSwitchChanged(fragment, payloadJson)
            result.success(true)
        }
    }.onFailure { throwable ->
        withContext(Dispatchers.Main) {
            WelderexLogApi.exception(ReadFlutterFragment.TAG, throwable)
            HubUtils.logErrorConcat(WelderexLogApi, "switchToOriginalWordBook() failed source=", source, ReadFlutterFragment.TAG)
            // The error details carry the source and the message, using an empty string when the
            // throwable has no message.
            result.error(
                "UNKNOWN",
                "switchToOriginalWordBook failed",
                mapOf(
                    "source" to source,
                    "message" to (throwable.message ?: ""),
                ),
            )
        }
    }
}
