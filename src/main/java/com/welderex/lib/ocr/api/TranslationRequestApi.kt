// The OCR module's translation requests: text translation and word splitting on the app's server
// (its translation call, cms. translateGeneral.php, and its word split, cms. welderexNlp.php).
package com.welderex.lib.ocr.api

import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.bean.BatchTranslationResultInfo
import cn.telleto.android.digitize.repo.network.RequestApi

object TranslationRequestApi {
    /** Translates one text: the app's own translation call (the server detects the source language). */
    @JvmStatic
    fun translateInfo(text: String?, sourceLang: String?, withSplit: Boolean): AppTranslationInfo =
        WelderexAppRequestApi.translateInfo(text, withSplit)

    /** Translates several lines, each by the app's translation call; each answer carries its line number. */
    @JvmStatic
    @JvmOverloads
    fun translateInfoBatch(
        subtitles: List<String>,
        sceneNumber: String?,
        isFromTextSearchPage: Boolean = false,
    ): BatchTranslationResultInfo = BatchTranslationResultInfo().apply {
        translatedList = subtitles.mapIndexed { i, line ->
            BatchTranslationResultInfo.TranslatedItem().apply {
                index = i.toString()
                translated = translateInfo(line, null, false).data?.targetText
            }
        }
    }

    /** Splits a sentence into dictionary words (the app's word split); null when the request fails. */
    @JvmStatic
    fun splitWordsToList(text: String?): List<AppTranslationInfo.SplitInfo>? = split(text)

    /** The same split: the app's server has the one word split. */
    @JvmStatic
    fun splitWordTencent(text: String?): List<AppTranslationInfo.SplitInfo>? = split(text)

    private fun split(text: String?): List<AppTranslationInfo.SplitInfo>? {
        val bean = RequestApi.splitWord("8207", text)
        return if (bean.state == 1) bean.suggest.orEmpty().map {
            AppTranslationInfo.SplitInfo().apply { word = it.word; pos = it.pos; uwid = it.uwid; isPhrases = it.isPhrases }
        } else null
    }
}
