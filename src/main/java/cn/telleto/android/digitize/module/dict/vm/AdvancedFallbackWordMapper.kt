/*
 * Turns a suggestion list item into a copy that carries its full word data from the fallback
 * dtype's dictionary, or returns null when that lookup gives nothing usable. The dtype comes from
 * the suggestion policy, the JSON is found by the item's uwid and parsed with the app's shared
 * Moshi instance, and the copy is stamped with that same dtype so later steps know which
 * dictionary resolved it.
 */
package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.module.base.AppWordModel
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppListWordModel
import welderex.hub.LwddSuggestionDtypePolicy

private class AdvancedFallbackWordMapper(
    private val model: WordSearchViewModel,
    private val suggestionPolicy: LwddSuggestionDtypePolicy
) : (AppListWordModel) -> AppListWordModel? {
    override fun invoke(item: AppListWordModel): AppListWordModel? {
        val uwid = item.uwid
        val dtype = suggestionPolicy.advancedFallbackDtype
        // Reads the word's JSON from the dictionary of the fallback dtype
        val jsonStr = WordSearchViewModel.getDictLexicon(dtype, ".dict")?.findByUwid(uwid)
        val wordData: AppWordModel? =
            if (!jsonStr.isNullOrEmpty()) {
                // Parse errors are caught and logged with the raw JSON and target type, so a bad
                // entry only drops this item instead of throwing.
                val result = runCatching {
                    val adapter = WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe()
                    adapter.fromJson(jsonStr)
                }
                result.exceptionOrNull()?.let {
                    WelderexLogApi.exception(
                        "WelderexAppJsonApi", it,
                        "fromJson() jsonStr=$jsonStr type=${AppWordModel::class.java}"
                    )
                }
                result.getOrNull()
            } else {
                null
            }
        if (wordData == null) {
            WelderexLogApi.nLog("[dict] searchByUwid() uwid=$uwid data is null.")
        }
        if (wordData == null) return null
        return item.copy(wordModel = wordData, resolvedDtype = suggestionPolicy.advancedFallbackDtype)
    }
}
