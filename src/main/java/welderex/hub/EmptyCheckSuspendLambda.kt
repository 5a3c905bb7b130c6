/*
 * Loads the page after index at five words per page and tells onResult whether it came back empty;
 * index 2 requests offset 15.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope

class EmptyCheckSuspendLambda(
    private val owner: SearchViewModel,
    private val index: Int,
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nextPage = index + 1
        val words = WordListRequest.loadWords(nextPage * 5, 5, "8027")
        onResult(words.isEmpty())
    }
}
