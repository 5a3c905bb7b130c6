/*
 * Saves an address form either as an edit of a stored row or as a new entry, then reports the
 * Boolean outcome on the main dispatcher through CommitNewAddressResultTask. A non-null, non-empty
 * addressId selects the edit path, where the row is loaded from the DAO, overwritten field by
 * field and passed to AddressRepository.update; otherwise the fields go to
 * viewModel.addAddressInfo.
 */
package com.welderex.shop.vm

import com.welderex.shop.repo.AddressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加新的地址信息或者更新地址信息，结果在主线程回调
 */
internal class CommitNewAddressInfoTask(
    private val addressId: kotlin.String?, private val viewModel: AddressViewModel,
    private val userName: kotlin.String, private val userMob: kotlin.String,
    private val userProvince: kotlin.String, private val userCity: kotlin.String,
    private val userArea: kotlin.String, private val userAddress: kotlin.String,
    private val isDefault: kotlin.Boolean, private val resultCallback: (kotlin.Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        /*
         如果传入的地址ID不为空，则从数据库中获取地址信息，并更新其内容
         否则新增地址
         */
        val editingAddressFilledUpdated = if (!addressId.isNullOrEmpty()) {
            val info = AddressRepository.addressDao().getData(addressId = addressId)
            // If no row matches the ID, nothing is written and the result is false, so editing an
            // address that no longer exists is reported as a failure instead of becoming an
            // insert.
            if (info != null) {
                info.address_id = addressId
                info.name = userName
                info.mob = userMob
                info.province = userProvince
                info.city = userCity
                info.area = userArea
                info.details = userAddress
                info.defaultAddress = if (isDefault) 1 else 0
            }
            if (info != null) AddressRepository.update(info) else false
        } else {
            viewModel.addAddressInfo(
                userName,
                userMob,
                userProvince,
                userCity,
                userArea,
                userAddress,
                isDefault,
            )
        }
        // Only the callback is switched to Dispatchers.Main, so resultCallback runs on the main
        // thread while the database work above stays on the caller's dispatcher.
        withContext(Dispatchers.Main, CommitNewAddressResultTask(resultCallback, editingAddressFilledUpdated))
    }
}
