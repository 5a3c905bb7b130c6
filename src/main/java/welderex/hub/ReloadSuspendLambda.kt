/*
 * Runs loadDataOnIo on the IO dispatcher, and only after it returns posts the given loading flag
 * to the view model.
 */
package welderex.hub

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun reload(viewModel: TtsViewModel, isLoading: Boolean) {
        withContext(Dispatchers.IO) {
            loadDataOnIo(viewModel)
        }
        viewModel.isLoading.postValue(isLoading)
    }
