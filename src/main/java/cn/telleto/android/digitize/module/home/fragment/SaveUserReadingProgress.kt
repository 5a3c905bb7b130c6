/*
 * Records every uwid as progress under one domain, then answers a Flutter method-channel call with
 * the domain's progress count. The database work runs in the caller's coroutine context, while the
 * reply is sent on the main thread, either as success with the count or as DB_ERROR with the book
 * key, domain and message.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.repo.database.api.LessonStudyDatabaseApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LocalStorageRepo
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveUserReadingProgress(
    uwids: List<String>,
    progressDomain: String,
    result: MethodChannel.Result,
    wordBookKey: String,
) {
    // An exception partway through the loop leaves earlier uwids saved, skips the count, and goes
    // to the error reply.
    runCatching {
        uwids.forEach { uwid ->
            LessonStudyDatabaseApi.saveUwidProgress(progressDomain, uwid)
        }
        // The count is read after the writes, so it includes them.
        LocalStorageRepo.countProgress(progressDomain)
    }.onSuccess { readUwCount ->
        withContext(Dispatchers.Main) {
            result.success(readUwCount)
        }
    }.onFailure { error ->
        withContext(Dispatchers.Main) {
            WelderexLogApi.exception(ReadFlutterFragment.TAG, error)
            result.error(
                "DB_ERROR",
                "saveUserReadingProgress failed",
                mapOf(
                    "wordBookKey" to wordBookKey,
                    "domain" to progressDomain,
                    "message" to (error.message ?: "")
                )
            )
        }
    }
}
