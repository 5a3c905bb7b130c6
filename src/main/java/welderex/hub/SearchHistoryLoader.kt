/*
 * Runs HistoryQuery on the IO dispatcher within the given scope and waits for it. Then, back on
 * the calling coroutine's context, it hands the list to the fragment's history adapter. If the
 * fragment has no adapter, the list is dropped.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SearchHistoryLoader(private val fragment: SearchEnglishHistoryFragment) {

    suspend fun load(scope: CoroutineScope) {
        val result = scope.async(Dispatchers.IO) {
            val query = HistoryQuery(fragment)
            query.query()
        }.await()
        @Suppress("UNCHECKED_CAST")
        val list = result as List<EnglishSearchHistoryEntity>
        fragment.historyAdapter?.setNewData(list)
    }
}
