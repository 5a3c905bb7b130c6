/*
 * Logs a failed studied-uwid lookup and completes the channel result with error code DB_ERROR.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodChannel

/**
 * Logs the failure and reports it to the channel callback.
 */
internal fun studiedUwidsError(
    throwable: Throwable,
    result: MethodChannel.Result,
    wordBookKey: String,
    domain: String
) {
    WelderexLogApi.exception(ReadFlutterFragment.TAG, throwable)
    // The details echo wordBookKey and domain, with an empty message when the throwable has none.
    result.error(
        "DB_ERROR",
        "getStudiedUwidsByCandidates failed",
        mapOf(
            "wordBookKey" to wordBookKey,
            "domain" to domain,
            "message" to (throwable.message ?: "")
        )
    )
}
