/*
 * Gives hub view models a log tag built from the runtime class's simple name, a Compose loading
 * flag, and launchOnIo, which launches the block, wrapped by SearchSuggestionsCoroutine with the
 * optional request, callback and this view model, on Dispatchers.IO in viewModelScope.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseHubViewModel : ViewModelBase() {
    private val tag = LazyFactory.instance { javaClass.simpleName }

    val TAG: String
        get() = tag.value

    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    fun launchOnIo(
        request: SearchRequest? = null,
        callback: DeleteAddressCallback? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job =
        viewModelScope.launch(Dispatchers.IO, block = SearchSuggestionsCoroutine(request, this, block, callback))
}
