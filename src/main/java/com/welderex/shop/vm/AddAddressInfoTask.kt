/*
 * Builds a new ShopAddressInfo from the constructor arguments and passes it to
 * AddressRepository.add when invoked, returning that call's Boolean as the task's result.
 */
package com.welderex.shop.vm

import com.welderex.shop.pojo.ShopAddressInfo
import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 新建地址信息并写入仓库
 */
internal class AddAddressInfoTask(
    private val userName: kotlin.String, private val userMob: kotlin.String,
    private val userProvince: kotlin.String, private val userCity: kotlin.String,
    private val userArea: kotlin.String, private val userAddress: kotlin.String,
    private val isDefault: kotlin.Boolean,
) : suspend (CoroutineScope) -> kotlin.Boolean {

    override suspend fun invoke(scope: CoroutineScope): kotlin.Boolean {
        // Each call builds a new object and sets no address_id, unlike the edit path in
        // CommitNewAddressInfoTask, which copies the ID onto a loaded row.
        val info = ShopAddressInfo()
        info.name = userName
        info.mob = userMob
        info.province = userProvince
        info.city = userCity
        info.area = userArea
        info.details = userAddress
        // 默认地址以 1/0 保存
        info.defaultAddress = if (isDefault) 1 else 0
        return AddressRepository.add(info)
    }
}
