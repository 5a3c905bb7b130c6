/*
 * Clears the modified flag, then shows the processing state for 1.6 seconds before clearing it
 * again.
 */
package welderex.hub

import kotlinx.coroutines.delay

suspend fun flashState(viewModel: PhotoEditViewModel) {
    viewModel.modified.postValue(false)
    viewModel.processing.postValue(true)
    delay(1600)
    viewModel.processing.postValue(false)
}
