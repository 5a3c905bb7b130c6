/*
 * Loads today's recommended usage entry for a module. It resolves and publishes module info from
 * dtype, asks the parent for today's uwid, and records study history. It then reads a
 * BianxiWordInfo from local ".bianxi" data, falling back to parsing the uwid itself as JSON.
 * Finally it publishes the word, its senses and the example uwids flattened from them.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity
import welderex.hub.GsonUtils
import welderex.hub.JsonBeanParser
import welderex.hub.JsonElementConverter

suspend fun DailyModuleViewModel.loadDailyUsageData(
    parentViewModel: StudyViewModel,
    dtype: String,
    refresh: Boolean
) {
    val moduleBean = GsonUtils.getModuleIntroInfo(dtype, gson)
    val uwid: String?
    moduleInfoLiveData.postValue(moduleBean)
    // All "r_" text is removed from the key, so "r_abc" becomes "abc".
    uwid = parentViewModel.getTodayRecommendUwid(moduleBean?.dtype, moduleBean?.parent, moduleBean?.key?.replace("r_", ""), refresh)

    parentViewModel.addStudyHistory(dtype, uwid)

    // A null uwid means the local lookup uses "" and the fallback parses null.
    val bianxiWordInfo: BianxiWordInfo? = getCikuDataByUwid(
        BianxiWordInfo::class.java,
        uwid ?: "", ".bianxi"
    ) ?: JsonBeanParser.parse(
        uwid, BianxiWordInfo::class.java, gson
    ) as BianxiWordInfo?

    if (bianxiWordInfo != null) {
        bianxiLiveData?.postValue(bianxiWordInfo)
        // A null h gives a null JSON string, so Gson returns null, no senses are emitted, and the
        // example list is set empty.
        val jsonString2 = bianxiWordInfo.h?.let { JsonElementConverter.toJsonString(it) }
        val dailyWordSensesEntity = gson.fromJson(jsonString2, DailyWordSensesEntity::class.java)

        // 发射结果
        dailyWordSensesEntity?.let { sensesState.value = it }
        // Null cont, example or data lists are skipped, and toString turns a null exampleUwid into
        // "null".
        val exampleUwids = dailyWordSensesEntity?.sense
            ?.flatMap { it.cont ?: emptyList() }
            ?.flatMap { it.example ?: emptyList() }
            ?.flatMap { it.data ?: emptyList() }
            ?.map { it.exampleUwid.toString() }
        setExampleUwids(exampleUwids ?: listOf())
    }
}
