/*
 * Reads one page of history words on the IO dispatcher, waits for them, appends them to
 * historyWordAdapter, then starts SearchMoreViewCoroutine.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchHistoryFragment
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun SearchHistoryFragment.loadHistoryWords() {
    coroutineScope {
        WelderexLogApi.info(logTag, "loadWordHistoryData  currentDataPage = $pageIndex")
        val deferred = async(Dispatchers.IO) {
            getWordRepository()
            // The offset is pageIndex * 5 with a page size of 5, so pageIndex 2 asks for words 10
            // to 14.
            WordListRequest.queryWords(pageIndex * 5, 5, "5016")
        }
        val words = deferred.await()
        historyWordAdapter.addData(words)
        // Launched on the fragment's own scope, not as a child of this one
        this@loadHistoryWords.launch {
            SearchMoreViewCoroutine()
        }
    }
}
