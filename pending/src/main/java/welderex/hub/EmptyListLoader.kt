/*
 * Suspend block that queries WordListRepository with 0 and posts the result to viewModel.wordList.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope

class EmptyListLoader(private val viewModel: WordIndexViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = WordListRepository.queryList(0)
        viewModel.wordList.postValue(result)
    }
}
