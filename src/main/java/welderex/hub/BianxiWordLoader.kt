/*
 * Loads a word's bianxi data by uwid into the view model, then extra data for word-type ids, and
 * finally clears the loading flag.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.BianxiWordInfo

class BianxiWordLoader(private val viewModel: BianxiViewModel, private val uwid: String, private val word: String) {

    fun load() {
        val wordInfo = viewModel.getCikuDataByUwid(BianxiWordInfo::class.java, uwid, ".bianxi") as BianxiWordInfo?
        wordInfo?.let {
            viewModel.wordInfo?.postValue(it)
        }

        // 加载一些单独的数据
        if (WordConstants.wordTypeIds.contains(word)) {
            viewModel.loadDate(uwid, word)
        }

        // This runs even when no data was found.
        viewModel.isLoading.postValue(false)
    }

}
