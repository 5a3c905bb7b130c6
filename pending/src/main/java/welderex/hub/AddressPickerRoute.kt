/*
 * Composable route for the address picker. It registers a system-back handler built from the
 * navigation object and the back-stack entry. It then renders the picker with a selection action
 * that takes those same inputs.
 */
package welderex.hub

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.welderex.shop.pojo.ShopAddressInfo

@Composable
fun AnimatedContentScope.AddressPickerRoute(
    viewModel: AddressViewModel,
    onAddressSelected: (ShopAddressInfo) -> Unit,
    navController: AddressNavigation,
    backStackEntry: NavBackStackEntry
) {
    BackHandler(onBack = BackEntryHandler(navController, backStackEntry))
    AddressPickerComposables.addressPicker(viewModel,
        AddressSelectAction(viewModel, navController, backStackEntry), onAddressSelected)
}
