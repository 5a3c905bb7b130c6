package welderex.hub

import com.welderex.shop.repo.AddressRepository

/** Reloads the shipping addresses from the server (the local copy when that fails) into [viewModel]. */
suspend fun refreshAddressList(viewModel: AddressViewModel) {
    viewModel.addresses.value = AddressRepository.fetchAddressList()
}
