/*
 * Looks up the last_read_uwid flag for a uwid within a domain and answers a Flutter method-channel
 * call with whether that flag is true. The lookup runs in the caller's coroutine context, and the
 * logging and reply run on the main thread. On an exception it logs the throwable and a summary
 * line, then replies with DB_ERROR.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.repo.database.api.LessonStudyDatabaseApi
import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveWordBookLastReadPosition(
    domain: String,
    uwid: String,
    wordBookKey: String,
    result: MethodChannel.Result,
) {
    runCatching {
        // Any result other than true, including null, gives false, so the reply is never null.
        LessonStudyDatabaseApi.getFlagValue(domain, "last_read_uwid", uwid) == true
    }.onSuccess { saved ->
        withContext(Dispatchers.Main) {
            WelderexLogApi.debug(
                ReadFlutterFragment.TAG,
                "saveWordBookLastReadPosition() success " +
                    "wordBookKey=$wordBookKey domain=$domain saved=$saved"
            )
            result.success(saved)
        }
    }.onFailure { error ->
        withContext(Dispatchers.Main) {
            WelderexLogApi.exception(ReadFlutterFragment.TAG, error)
            WelderexLogApi.error(
                ReadFlutterFragment.TAG,
                "saveWordBookLastReadPosition() failed " +
                    "wordBookKey=$wordBookKey domain=$domain error=${error.message}"
            )
            // A message-less exception sends an empty string, so the map holds no null value.
            result.error(
                "DB_ERROR",
                "saveWordBookLastReadPosition failed",
                mapOf(
                    "wordBookKey" to wordBookKey,
                    "domain" to domain,
                    "message" to (error.message ?: "")
                )
            )
        }
    }
}
