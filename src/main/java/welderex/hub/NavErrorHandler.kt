/*
 * Error callback that ignores the throwable and runs NavErrorCoroutine with the stored navigator
 * and back stack entry, on the main dispatcher within the view model's scope.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.welderex.shop.vm.AddressViewModel

class NavErrorHandler(
    private val viewModel: AddressViewModel,
    private val navigator: AddressNavigation,
    private val entry: NavBackStackEntry
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.viewModelScope.launch(context = Dispatchers.Main) {
            NavErrorCoroutine(navigator, entry)
        }
    }
}
