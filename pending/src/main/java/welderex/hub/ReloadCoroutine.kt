/*
 * Starts a reload of one page of collection sentences. It clears the view model's reversed flag,
 * reads the current page state string, and launches loadCollectionSentence on the IO dispatcher
 * with a fresh CollectionIdHolder.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReloadCoroutine(
    self: CollectionSortViewModel,
    page: Int,
    count: Int
) : suspend (CoroutineScope) -> Unit {
    private val viewModel = self
    private val page = page
    private val count = count
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reversed = false
        val value = viewModel.pageState
        // The cast throws if the first delegate's value is not a String.
        val state = value.getValue(CollectionSortViewModel.delegates[0]) as String
        val holder = CollectionIdHolder()
        // The launch is not awaited and the scope argument is unused, so invoke returns at once.
        viewModel.viewModelScope.launch(context = Dispatchers.IO) {
            loadCollectionSentence(page, state, viewModel, count, holder)
        }
    }
}
