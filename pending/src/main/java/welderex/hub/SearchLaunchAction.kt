/*
 * Runs the address search for a query on the view model's scope with the IO dispatcher, so it is
 * cancelled when the view model is cleared.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchLaunchAction(private val viewModel: AddressViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            searchAddress(viewModel, query)
        }
    }
}
