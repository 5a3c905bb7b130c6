// The app's address screen error recovery: leaves the failed screen.
package welderex.hub

import androidx.navigation.NavBackStackEntry

/** Goes up from the screen of [entry], through the address navigator's navigate-up action. */
suspend fun NavErrorCoroutine(navigator: AddressNavigation, entry: NavBackStackEntry) {
    navigator.navigateUpAction.invoke(entry)
}
