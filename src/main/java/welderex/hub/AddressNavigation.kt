/*
 * Builds the callbacks for one NavHostController that open the new-address, edit-address and
 * delete-confirm routes, plus one that navigates up. The edit and delete callbacks also take an
 * address id, which becomes the last route segment.
 */
package welderex.hub

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * A callback navigates only while its entry is resumed, so a second tap during a transition does
 * nothing. Each callback is built once, so every getter call returns the same lambda instance.
 */
class AddressNavigation(navController: NavHostController) {
    /**
     * Kept private and exposed only through getAddressNewAction, unlike the three public
     * properties below.
     */
    private val addressNewAction: Function1<NavBackStackEntry, Unit> =
        { it: NavBackStackEntry ->
            if (it.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                navController.navigate("address_new")
            }
        }
    /**
     * The JvmName moves the generated getter off getAddressEditAction, which would otherwise clash
     * on the JVM with the explicit function of that name; the same holds for the two renamed
     * getters below.
     */
    @get:JvmName("addressEditActionValue")
    val addressEditAction: Function2<String, NavBackStackEntry, Unit> =
        { addressId: String, entry: NavBackStackEntry ->
            if (entry.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // The id is joined as is, so id "42" gives route "address_edit/42".
                navController.navigate(
                    "address_edit/" + addressId
                )
            }
        }
    @get:JvmName("deleteConfirmActionValue")
    val deleteConfirmAction: Function2<String, NavBackStackEntry, Unit> =
        { addressId: String, entry: NavBackStackEntry ->
            if (entry.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // Same pattern: id "7" gives "address_delete_confirm/7".
                navController.navigate(
                    "address_delete_confirm/" + addressId
                )
            }
        }
    @get:JvmName("navigateUpActionValue")
    val navigateUpAction: Function1<NavBackStackEntry, Unit> =
        { it: NavBackStackEntry ->
            if (it.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                navController.navigateUp()
            }
        }

    fun getAddressNewAction(): Function1<NavBackStackEntry, Unit> {
        return addressNewAction
    }

    fun getAddressEditAction(): Function2<String, NavBackStackEntry, Unit> {
        return addressEditAction
    }

    fun getDeleteConfirmAction(): Function2<String, NavBackStackEntry, Unit> {
        return deleteConfirmAction
    }

    fun getNavigateUpAction(): Function1<NavBackStackEntry, Unit> {
        return navigateUpAction
    }
}
