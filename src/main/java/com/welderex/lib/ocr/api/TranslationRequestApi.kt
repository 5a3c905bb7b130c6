// The OCR module's translation requests (missing from the first commit): text translation and word splitting on the app's server.
package com.welderex.lib.ocr.api

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.bean.BatchTranslationResultInfo
import org.json.JSONArray
import welderex.hub.ApiUrls

object TranslationRequestApi {
    private const val HOST = "datacenter."
    private const val API = "translate.php?"

    private fun url() = ApiUrls.ApiRequestHelper.buildSignedUrl(HOST, API, WelderexAppEnvApi.ts)

    /** Translates one text: the app's own translation call (the server detects the source language). */
    @JvmStatic
    fun translateInfo(text: String?, sourceLang: String?, withSplit: Boolean): AppTranslationInfo =
        WelderexAppRequestApi.translateInfo(text, withSplit)

    /** Translates several lines at once; each answer carries its line number. sceneNumber names the asking page. */
    @JvmStatic
    @JvmOverloads
    fun translateInfoBatch(
        subtitles: List<String>,
        sceneNumber: String?,
        isFromTextSearchPage: Boolean = false,
    ): BatchTranslationResultInfo =
        WelderexAppRequestApi.jsonBeanRequest(url(), BatchTranslationResultInfo::class.java) {
            it.put("action", "batch")
            it.put("texts", JSONArray(subtitles))
            it.put("scene", sceneNumber ?: "")
            it.put("search_page", if (isFromTextSearchPage) 1 else 0)
        }

    /** Splits a sentence into dictionary words; null when the request fails. */
    @JvmStatic
    fun splitWordsToList(text: String?): List<AppTranslationInfo.SplitInfo>? = split("split", text)

    /** The same split through the alternative segmenter; null when the request fails. */
    @JvmStatic
    fun splitWordTencent(text: String?): List<AppTranslationInfo.SplitInfo>? = split("split_alt", text)

    private fun split(action: String, text: String?): List<AppTranslationInfo.SplitInfo>? {
        val info = WelderexAppRequestApi.jsonBeanRequest(url(), AppTranslationInfo::class.java) {
            it.put("action", action)
            it.put("text", text ?: "")
        }
        return if (info.isSuccess) info.data?.splitlist else null
    }
}
