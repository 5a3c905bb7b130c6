/*
 * Posts the entry under dictKey with ".memorize" to dictationInfo, parsed by Gson as
 * MemorizeDictInfo, or null when the entry is missing.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson

internal fun HomeStudyMissionViewModel.loadDictationHomeInfos1() {
    dictationInfo.postValue(
        getCikuDataByKey(dictKey, ".memorize")
            ?.let { Gson().fromJson(it, MemorizeDictInfo::class.java) }
    )
}
