package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.log.api.WelderexLogApi

internal fun searchFilter(viewModel: MicrolessonViewModel, searchKey: String) {
    val data = viewModel.videoContents.value
    if (!data.isNullOrEmpty()) {
        // An empty key posts the full list without removing duplicates.
        if (searchKey.isEmpty()) {
            viewModel.filteredVideos.postValue(data)
        } else {
            val redundancyFinalVideos = data.filter {
                it.chn?.contains(searchKey) == true || it.def?.contains(searchKey) == true || it.word?.contains(searchKey) == true
            }
            val set = HashSet<String>() // 基于HashSet元素具有唯一性的特征进行去重
            // set.add returns false for a repeated id+word key, so only the first occurrence is
            // kept.
            val videos = redundancyFinalVideos.filter { set.add(it.id.toString() + it.word) }.toList()
            viewModel.filteredVideos.postValue(videos)
        }
        return
    }
    // Null or empty data posts nothing, and observers keep their previous value.
    WelderexLogApi.error(BaseViewModel.TAG,"哪来的数据来搜索啊。")
}
