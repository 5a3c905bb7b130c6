/*
 * With a non-null defaultId, first marks that row as default through the DAO; in every case it
 * then reads the DAO's default address into viewModel.defaultAddress, so the read comes after any
 * change.
 */
package com.welderex.shop.vm

import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 设置默认地址（如有）并重新读取默认地址
 */
internal class RefreshDefaultAddressTask(
    private val defaultId: kotlin.String?,
    private val viewModel: AddressViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (defaultId != null) {
            AddressRepository.addressDao().setDefaultAddress(defaultId)
        }
        viewModel.defaultAddress.value = AddressRepository.addressDao().getDefaultAddress()
    }
}
