/*
 * Sets the view model's editingAddress to the stored row whose ID matches addressId, or to null
 * when the ID is null, empty or matches no row, so every run assigns a fresh value.
 */
package com.welderex.shop.vm

import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope

internal class LoadEditingAddressByIdTask(
    private val addressId: kotlin.String?,
    private val viewModel: AddressViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 根据 addressId 从数据库获取地址，用于编辑时只传 ID 的场景
        if (addressId.isNullOrEmpty()) {
            viewModel.editingAddress.value = null
        } else {
            val info = AddressRepository.addressDao().getData(addressId = addressId)
            if (info != null) {
                viewModel.editingAddress.value = info
            } else {
                viewModel.editingAddress.value = null
            }
        }
    }
}
