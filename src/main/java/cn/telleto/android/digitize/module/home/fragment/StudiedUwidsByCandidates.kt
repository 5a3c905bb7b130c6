package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.repo.database.impl.WebDaoHelper
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up which candidate uwids have been studied and returns the result to the channel callback on the main thread.
 */
internal suspend fun ReadFlutterFragment.getStudiedUwidsByCandidatesWork(
    domain: String,
    candidates: List<String>,
    wordBookKey: String,
    result: MethodChannel.Result
) {
    // Any query failure is sent to the error callback on the main thread instead of propagating.
    runCatching {
        // Query the studied keys among the candidate uwids.
        val studiedKeys = WebDaoHelper.getDomainKeysByCandidates(
            WelderexAppAccountApi.currentLoginUserUid,
            domain,
            candidates
        )
        // Filtering the candidates keeps candidate order and excludes keys that are not
        // candidates. For example, [a, b, c] with a and c studied gives "a#c".
        val studiedCandidates = candidates.filter { studiedKeys.contains(it) }
        WelderexLogApi.debug(
            ReadFlutterFragment.TAG,
            "getStudiedUwidsByCandidates() wordBookKey=$wordBookKey domain=$domain " +
                "candidatesCount=${candidates.size} studiedCount=${studiedCandidates.size}"
        )
        // Return the studied candidates together with both counts.
        hashMapOf<String, Any?>(
            "studiedUwids" to studiedCandidates.joinToString("#"),
            "candidatesCount" to candidates.size,
            "studiedCount" to studiedCandidates.size
        )
    }.onSuccess { response ->
        withContext(Dispatchers.Main) {
            studiedUwidsSuccess(response, result)
        }
    }.onFailure { throwable ->
        withContext(Dispatchers.Main) {
            studiedUwidsError(throwable, result, wordBookKey, domain)
        }
    }
}
