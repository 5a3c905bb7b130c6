/*
 * Passes the given ShopAddressInfo to AddressRepository.update and returns its Boolean; no fields
 * are set here, so the object is written exactly as the caller built it.
 */
package com.welderex.shop.vm

import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 更新地址信息
 */
internal class UpdateAddressInfoTask(
    private val addressInfo: ShopAddressInfo,
) : suspend (CoroutineScope) -> kotlin.Boolean {

    override suspend fun invoke(scope: CoroutineScope): kotlin.Boolean {
        return AddressRepository.update(addressInfo)
    }
}
