// The address picker's back handler: leaves this route through the navigation's navigate-up action for its entry.
package welderex.hub

import androidx.navigation.NavBackStackEntry

class BackEntryHandler(private val navigation: AddressNavigation, private val entry: NavBackStackEntry) : () -> Unit {
    override fun invoke() = navigation.getNavigateUpAction().invoke(entry)
}
