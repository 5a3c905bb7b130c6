/*
 * Deletes the address with the given ID through AddressRepository.remove and returns its Boolean;
 * RemoveAddressInfoTask passes it to viewModel.request as uniFunc.
 */
package com.welderex.shop.vm

import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope

internal class DeleteAddressTask(
    private val addressId: kotlin.String,
) : suspend (CoroutineScope) -> kotlin.Boolean {

    override suspend fun invoke(scope: CoroutineScope): kotlin.Boolean {
        return AddressRepository.remove(addressId)
    }
}
