/*
 * Reads the saved GrammaticalAnalysisInfo for the current original text from preferences, keyed by
 * domain and that text, and parses it with Moshi. It returns null when aiHomeCallback is unset,
 * nothing is stored, or parsing fails.
 */
package com.welderex.lib.ai.ui

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.GrammaticalAnalysisInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PrefsHelper

internal suspend fun GrammaticalAnalysisFragment.loadSavedInfo(): GrammaticalAnalysisInfo? {
    if (WelderexOcrPpModule.aiHomeCallback == null) {
        return null
    }
    val key1 = domain
    // originalText must be set before this runs; the !! throws otherwise.
    val key2 = viewModel.originalText!!
    val jsonStr = PrefsHelper.read(key1, key2)
    if (jsonStr.isNullOrEmpty()) {
        return null
    }

    var out: GrammaticalAnalysisInfo? = null

    out = runCatching {
        WelderexAppJsonApi.moshi.adapter(GrammaticalAnalysisInfo::class.java).nullSafe().fromJson(jsonStr)
    }.onFailure {
        // The raw JSON is logged so a bad saved value can be seen.
        WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$jsonStr type=${GrammaticalAnalysisInfo::class.java}")
    }.getOrNull()

    return out
}
