package welderex.hub

import com.welderex.shop.repo.AddressRepository
import com.welderex.shop.vm.AddressViewModel

/** Reloads the shipping addresses from the server (the local copy when that fails) into [viewModel]. */
suspend fun refreshAddressList(viewModel: AddressViewModel) {
    viewModel.addressList.value = AddressRepository.fetchAddressList()
}
