/*
 * Resolves one uwid to a WordDiscriminationInfo, trying getCikuDataByUwid with ".bianxi" before
 * loadUwidData. It posts the result to stateData, and when both lookups miss it reposts the
 * current value.
 */
package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import welderex.hub.loadUwidData

suspend fun DiscriminationViewModel.getDiscriminationInfoByUwid(uwid: String) {
    var info = getCikuDataByUwid(WordDiscriminationInfo::class.java, uwid, ".bianxi") as WordDiscriminationInfo?
    if (info == null) {
        info = loadUwidData(uwid, WordDiscriminationInfo::class.java, gson) as WordDiscriminationInfo?
    }
    if (info == null) {
        val tempInfo = stateData.value
        if (tempInfo != null) {
            stateData.postValue(tempInfo)
            return
        }
    } else {
        // The entry is stamped with the requested uwid before observers receive it.
        info.uwid = uwid
        stateData.postValue(info)
        if (hasData) {
            hasData = false
        }
    }
}
