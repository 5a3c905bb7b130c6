/*
 * Fills the view model's address list in two stages: first within the calling coroutine, from the
 * DAO when fromLocalCache is true or from allAddresses otherwise, then by refreshAddressList
 * launched on the IO dispatcher, whose Job is returned.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadAddressListTask(val viewModel: AddressViewModel,val fromLocalCache: Boolean) {
    suspend fun launchIO(): Job {
        viewModel.addresses.value = if(fromLocalCache) {
            ShopAddressDatabase.instance.shopAddressInfoDao().getDataList()
        } else {
            ShopAddressDatabase.instance.allAddresses()
        }
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            refreshAddressList(viewModel)
        }
    }
}
