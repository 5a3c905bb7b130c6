/*
 * Hands a cache-first address list reload to the view model's IO launcher, then navigates up from
 * the given back stack entry.
 */
package welderex.hub

import androidx.navigation.NavBackStackEntry

class AddressSelectAction(val viewModel: AddressViewModel, val navigator: AddressNavigation, val backStackEntry: NavBackStackEntry) : () -> Unit {
    override fun invoke() {
        viewModel.launchOnIo { LoadAddressListTask(viewModel, true).launchIO() }
        navigator.navigateUpAction(backStackEntry)
    }
}
