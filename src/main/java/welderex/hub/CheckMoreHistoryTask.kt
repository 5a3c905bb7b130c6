// The app's history-page check: on the IO dispatcher, asks whether the page after currentPage holds any entry, and hands the answer to the footer callback on the main thread.
package welderex.hub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckMoreHistoryTask(
    private val viewModel: SearchViewModel,
    private val currentPage: Int,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pages hold 5 entries, as in SearchViewModel.loadPage; the next page starts after them.
        val next = WordListRequest.loadPage((currentPage + 1) * 5, 5, "8027")
        val hasMore = !next.isNullOrEmpty()
        withContext(Dispatchers.Main) { onResult(hasMore) }
    }
}
