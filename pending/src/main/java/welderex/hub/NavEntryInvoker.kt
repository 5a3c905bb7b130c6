/*
 * Zero-argument callback that starts a reload of the address list through the view model's IO
 * launcher, then navigates up from the given back-stack entry.
 */
package welderex.hub

import androidx.navigation.NavBackStackEntry

class NavEntryInvoker(
    private val viewModel: AddressViewModel,
    private val navigator: AddressNavigation,
    private val entry: NavBackStackEntry
) : () -> Unit {
    override fun invoke() {
        viewModel.launchOnIo { LoadAddressListTask(viewModel, true).launchIO() }
        navigator.navigateUpAction(entry)
    }
}
