/*
 * Reads the stored last-read record for a domain and replies to Flutter with its "status" field,
 * or with an error. The storage read and parse run on the caller's dispatcher. Both reply paths
 * switch to Main before logging and answering the result.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi
import welderex.hub.LocalStorageRepo
import welderex.hub.LogHelper
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 处理获取历史阅读位置的逻辑.
 */
suspend fun loadWordBookLastReadPosition(
    domain: String,
    wordBookKey: String,
    result: MethodChannel.Result,
) {
    runCatching {
        val json = LocalStorageRepo.getString(domain, "last_read_uwid")
        // A missing or blank record counts as success with a null reply, not as a failure.
        if (json.isNullOrBlank()) return@runCatching null
        // A missing or whitespace-only status also becomes null; malformed JSON throws and takes
        // the failure path.
        JSONObject(json).optString("status").trim().ifEmpty { null }
    }.onSuccess {
        withContext(Dispatchers.Main) {
            LogHelper.appendAndLog(
                StringBuilder(
                    "getWordBookLastReadPosition() success " +
                        "wordBookKey=$wordBookKey domain=$domain uwid="
                ),
                it,
                WelderexLogApi,
                ReadFlutterFragment.TAG,
            )
            result.success(it)
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            WelderexLogApi.exception(ReadFlutterFragment.TAG, it)
            LogHelper.appendAndLog(
                StringBuilder(
                    "getWordBookLastReadPosition() failed " +
                        "wordBookKey=$wordBookKey domain=$domain error="
                ),
                it.message,
                WelderexLogApi,
                ReadFlutterFragment.TAG,
            )
            // The details map carries the key, the domain and the exception message, which is
            // empty when the exception has none.
            result.error(
                "DB_ERROR",
                "getWordBookLastReadPosition failed",
                mapOf(
                    "wordBookKey" to wordBookKey,
                    "domain" to domain,
                    "message" to (it.message ?: ""),
                ),
            )
        }
    }
}
