/*
 * Rebuilds the view model's excludedWords for one lesson. First it adds every word id from the
 * stored memorize data, if any. Then it goes through the lesson's dictation words, removing those
 * with status 3 and adding all others.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson

class LoadWordListCoroutine(private val viewModel: SearchSuggestViewModel, private val dataKey: String, private val parentId: String) {
    fun loadWordList() {
        val memorizeStr = viewModel.getCikuDataByKey(dataKey, ".memorize")
        memorizeStr?.let {
            // The parsed object gets the caller's parentId written onto it, but only its list is
            // used here.
            val memorizeDictInfo = Gson().fromJson(it, MemorizeDictInfo::class.java)
            memorizeDictInfo?.apply {
                this.parentId = this@LoadWordListCoroutine.parentId
                list?.toHashSet()?.let { viewModel.excludedWords.addAll(it) }
            }
        }
        DictationSyncStore.getDictationLessonWords(parentId, dataKey).forEach {
            // This step runs after the memorize list, so a status-3 word is removed even if that
            // list added it. Words without a uwid are skipped.
            if (it.dictationStatus != null && it.dictationStatus == 3) {
                it.uwid?.let { uwid ->
                    viewModel.excludedWords.remove(uwid)
                }
            } else {
                it.uwid?.let { uwid ->
                    viewModel.excludedWords.add(uwid)
                }
            }
        }
    }
}
