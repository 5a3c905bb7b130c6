/*
 * Replaces the view model's addressList with the local DAO's rows or a freshly fetched list, then
 * returns viewModel.refreshDefaultAddress(null), which runs only after the new list is assigned.
 */
package com.welderex.shop.vm

import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 更新地址列表并刷新默认地址
 */
internal class AddressListRefreshTask(
    private val viewModel: AddressViewModel,
    private val local: kotlin.Boolean,
) : suspend (CoroutineScope) -> kotlin.Any? {

    override suspend fun invoke(scope: CoroutineScope): kotlin.Any? {
        // local=true 时读取本地数据库，否则重新拉取地址列表
        viewModel.addressList.value = if (local) {
            AddressRepository.addressDao().getDataList()
        } else {
            AddressRepository.fetchAddressList()
        }
        return viewModel.refreshDefaultAddress(null)
    }
}
