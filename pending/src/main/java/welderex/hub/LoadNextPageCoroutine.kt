/*
 * Loads the next page of search history for the fragment, advancing the fragment's page index
 * before calling the repository.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchHistoryFragment
import kotlinx.coroutines.CoroutineScope

class LoadNextPageCoroutine(private val fragment: SearchHistoryFragment) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        fragment.viewModel
        // pageIndex is incremented before use, so it changes even if the load fails; from 1 it
        // becomes 2 and the first argument is 10, with 5 as the second.
        return SearchHistoryRepository.loadPage(++fragment.pageIndex * 5, 5, "8027")
    }
}
