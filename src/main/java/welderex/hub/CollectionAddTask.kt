/*
 * Adds the selected words to the collection database. This happens only when both cursorPosition
 * and selectionEnd are set: it keeps the uwids of words whose uwid appears in uwids, passes them
 * to DBCollectionApi and posts showTips. The finally block clears loading on every path, including
 * the early returns and logged exceptions.
 */
package welderex.hub

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.CoroutineScope

internal class CollectionAddTask(
    private val viewModel: WordInputViewModel,
    private val words: List<IInsideWord>,
    private val uwids: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val start = viewModel.cursorPosition.value ?: return
            val end = viewModel.selectionEnd.value ?: return
            // Words with a null uwid never match and are dropped, order follows words, and repeats
            // are kept: words with uwids a, b, a and uwids [a] give [a, a].
            val matched = words.filter { uwids.contains(it.getUwid()) }
                .mapNotNull { it.getUwid() }
            DBCollectionApi.addCollectionWordsList(end, start, matched)
            viewModel.showTips.postValue(true)
        } catch (e: Exception) {
            WelderexLogApi.exception(WordDisplayUtil.tag.value, e)
        } finally {
            viewModel.loading.postValue(false)
        }
    }
}
