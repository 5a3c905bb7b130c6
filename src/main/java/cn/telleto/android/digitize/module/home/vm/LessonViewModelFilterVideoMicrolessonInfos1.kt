/*
 * Narrows the full content list to the entries whose chn or def contains the search key and posts
 * the result to contentLiveData.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.log.api.WelderexLogApi

internal fun LessonViewModel.filterVideoMicrolessonInfos(
    filterKey: String
) {
    val dataList = contentListLiveData.value
    // With no source list, it only logs and leaves contentLiveData unchanged.
    if (dataList.isNullOrEmpty()) {
        WelderexLogApi.error(BaseViewModel.TAG, "哪来的数据来搜索啊。")
        return
    }

    // An empty key restores the whole list instead of filtering it.
    if (filterKey.isEmpty()) {
        contentLiveData.postValue(dataList)
        return
    }

    // Matching is a case-sensitive substring test, and an entry with both chn and def null never
    // matches.
    val filtered = dataList.filter {
        val matchesChn = it.chn?.contains(filterKey) == true
        val matchesDef = it.def?.contains(filterKey) == true
        matchesChn || matchesDef
    }

    contentLiveData.postValue(filtered)
}
