/*
 * Wraps a back stack entry as a no-argument callback that asks the handler to navigate up from
 * that entry.
 */
package welderex.hub

import androidx.navigation.NavBackStackEntry

internal class   NavEntryAction(
    private val handler: AddressNavigation,
    private val entry: NavBackStackEntry
) : () -> Unit {
    override fun invoke() {
        handler.navigateUpAction(entry)
    }
}
