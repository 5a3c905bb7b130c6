/*
 * Suspend function object that loads one stored address by id into the view model's
 * selectedAddress. It clears the selection when the id is null or empty, or when the database has
 * no match.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope
import com.welderex.shop.vm.AddressViewModel

class AddressLoadCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        addressId?.also {
            if (it.isNotEmpty()) {
                val info = ShopAddressDatabase.shopAddressDao.getData(addressId = addressId)
                if (info != null) {
                    viewModel.selectedAddress.value = info
                } else {
                    viewModel.selectedAddress.value = null
                }
                // Returning here skips the clearing assignment at the end.
                return
            }
        }
        viewModel.selectedAddress.value = null
    }
}
