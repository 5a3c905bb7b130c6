package welderex.hub

import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.WordExtraInfo
import org.json.JSONObject

/**
 * Loads the word of [WordDetailViewModel.pendingText] for the detail pager, on the caller's (IO)
 * thread: the store's copy of the word's JSON (under the type its detail pages read, 8027), else the dictionary's word loader (which fetches it
 * and keeps it in the store under that type). The data goes to the view model; a failure's code (-12..-17) goes to
 * its positionLive.
 */
class WordDataLoader(private val viewModel: WordDetailViewModel) {
    fun load() {
        val uwid = viewModel.pendingText
        if (uwid.isNullOrEmpty()) return
        var data = DictRepository.Store.findWordData(uwid, "8027")
        if (data == null || data.wordData.isNullOrEmpty()) {
            val bean = cn.telleto.android.digitize.module.dict.ui.WordDataLoader(WordExtraInfo(uwid).apply { gtype = "8027" }, null).load()
            if (bean == null || bean.state != 1) {
                viewModel.positionLive.postValue(bean?.state ?: -17)
                return
            }
            data = DictRepository.Store.findWordData(uwid, "8027") ?: (bean as? DictData)
        }
        if (data == null) return
        val json = runCatching { JSONObject(data.wordData ?: "") }.getOrNull() ?: return
        viewModel.setWordJson(json)
        viewModel.dictDataLive.postValue(data)
    }
}
