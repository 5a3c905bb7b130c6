/*
 * Same lookup as the daily usage load, but for word building. Module info is not published, a null
 * parent is passed as "", and only wordBuildingLiveData receives the result.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.BianxiWordInfo
import welderex.hub.GsonUtils
import welderex.hub.JsonBeanParser

suspend fun DailyModuleViewModel.loadDailyWordBuildingData(
    parentViewModel: StudyViewModel,
    dtype: String,
    refresh: Boolean
) {
    val moduleBean = GsonUtils.getModuleIntroInfo(dtype, gson)
    val uwid: String?
    uwid = parentViewModel.getTodayRecommendUwid(
        moduleBean?.dtype,
        moduleBean?.parent ?: "",
        moduleBean?.key?.replace("r_", ""),
        refresh
    )

    parentViewModel.addStudyHistory(dtype, uwid)

    val bianxiWordInfo: BianxiWordInfo? =
        getCikuDataByUwid<BianxiWordInfo>(
            BianxiWordInfo::class.java,
            uwid ?: "", ".bianxi"
        ) ?: JsonBeanParser.parse(
            uwid,
            BianxiWordInfo::class.java,
            gson
        ) as BianxiWordInfo?

    if (bianxiWordInfo != null) {
        wordBuildingLiveData.postValue(bianxiWordInfo)
    }
}
