/*
 * Logs a failed switch-state lookup and completes the channel result with an error.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodChannel

/**
 * Logs the failure and reports it to the channel callback.
 */
internal fun ReadFlutterFragment.currentWordBookSwitchStateError(
    source: String,
    throwable: Throwable,
    result: MethodChannel.Result
) {
    WelderexLogApi.exception(ReadFlutterFragment.TAG, throwable)
    WelderexLogApi.debug(ReadFlutterFragment.TAG, "getCurrentWordBookSwitchState() failed source=$source error=${throwable.message}")
    // The code is always UNKNOWN, and the details carry the source and the message, or an empty
    // string when the throwable has none.
    result.error(
        "UNKNOWN",
        "getCurrentWordBookSwitchState failed",
        mapOf(
            "source" to source,
            "message" to (throwable.message ?: "")
        )
    )
}
