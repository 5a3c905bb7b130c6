/*
 * Resolves the wordbook the reader should show and replies to a Flutter method channel with it.
 * Member level and the index setting choose between an original-book JSON and one built by the
 * view model, and the result is flattened into plain values. Only the reply step moves to the main
 * thread.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.MemberLevelResolver
import welderex.hub.MemberPermissions
import welderex.hub.WordBookSwitchViewModel
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the current wordbook switch state and returns it to the channel callback on the main thread.
 */
internal suspend fun ReadFlutterFragment.getCurrentWordBookSwitchStateWork(
    source: String,
    result: MethodChannel.Result
) {
    runCatching {
        val setting = wordBookSwitchViewModel.getIndexSetting()
        // A null or blank key falls back to "3131", and a null or blank name falls back to the
        // resolved key.
        val indexKey = setting.indexKey?.ifBlank { null } ?: "3131"
        val indexname = setting.indexname?.ifBlank { null } ?: indexKey
        // Counts as advanced only with an active gtype and a resolved level of ADVANCED; otherwise
        // the saved setting is ignored below.
        val isAdvancedMember = MemberPermissions.isGtypeActive()
            && MemberLevelResolver.resolveLevel(true) == LwddV7MemberLevel.ADVANCED
        val forceOriginalBook = isAdvancedMember
            && indexKey == "8207"
            && setting.filterMode == 0
        // Non-advanced users always get the original book for "8207". The forced case passes
        // indexKey, which is also "8207" there, so both branches give the same book.
        val bookJson = if (!isAdvancedMember) {
            WordBookSwitchViewModel.createOriginalBookJson("8207")
        } else if (forceOriginalBook) {
            WordBookSwitchViewModel.createOriginalBookJson(indexKey)
        } else {
            // The last argument is true only when the app's gtypeId equals 8221.
            wordBookSwitchViewModel.buildBookSwitchJson(
                indexKey,
                indexname,
                setting.filterMode,
                WelderexAppEnvApi.gtypeId == 8221
            )
        }
        hashMapOf<String, Any?>(
            "wordbookId" to bookJson.optString("wordbookId"),
            "wordbookName" to bookJson.optString("wordbookName"),
            "isOriginalBook" to bookJson.optBoolean("isOriginalBook"),
            "isOriginalFullSet" to bookJson.optBoolean("isOriginalFullSet"),
            "uwids" to (bookJson.optJSONArray("uwids")?.takeIf { it.length() != 0 }?.let { array ->
                val uwids = ArrayList<String>(array.length())
                // Entries are trimmed and blank ones dropped, so ["a", " ", "b "] gives [a, b]; a
                // missing or empty array gives an empty list.
                for (i in 0 until array.length()) {
                    val uwid = array.optString(i).trim()
                    if (uwid.isNotEmpty()) uwids.add(uwid)
                }
                uwids
            } ?: emptyList())
        )
    }.onSuccess { stateMap ->
        withContext(Dispatchers.Main) {
            currentWordBookSwitchStateSuccess(source, stateMap, result)
        }
    }.onFailure { throwable ->
        withContext(Dispatchers.Main) {
            currentWordBookSwitchStateError(source, throwable, result)
        }
    }
}
