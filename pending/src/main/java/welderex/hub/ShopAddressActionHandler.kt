/*
 * Routes a tapped address item to one of three actions: SELECT hands the whole record to onSelect,
 * while EDIT and DELETE pass only its address_id, with the back stack entry, to the navigation
 * callbacks.
 */
package welderex.hub

import androidx.navigation.NavBackStackEntry
import com.welderex.shop.pojo.ShopAddressInfo

class ShopAddressActionHandler(
    private val onSelect: (ShopAddressInfo) -> Unit,
    private val callbacks: AddressNavigation,
    private val entry: NavBackStackEntry
) : (ShopAddressInfo, AddressAction) -> Unit {
    override fun invoke(info: ShopAddressInfo, action: AddressAction) {
        val mAction = action
        val shopAddressInfo = info
        when (mAction) {
            AddressAction.SELECT -> onSelect(shopAddressInfo)
            AddressAction.EDIT -> callbacks.addressEditAction(shopAddressInfo.address_id, entry)
            AddressAction.DELETE -> callbacks.deleteConfirmAction(shopAddressInfo.address_id, entry)
        }
    }
}
