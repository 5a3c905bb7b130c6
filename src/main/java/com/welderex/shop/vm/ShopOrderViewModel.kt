/*
 * Serves shop order screens by exposing paged order lists per OrderState and suspend helpers that
 * confirm receipt, cancel or remove an order. Each helper switches to the IO dispatcher. When
 * order_id is null or empty, a helper makes no request and returns its fallback: the passed info,
 * or false. After a successful confirm or cancel, the order is fetched again by id. If that fetch
 * returns nothing, the passed object's status is changed in place, so callers holding that
 * instance see the new status.
 */
package com.welderex.shop.vm

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.shop.pojo.OrderState
import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.repo.ShopOrderRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ShopOrderViewModel : ShopBaseViewModel() {
    fun getOrderPages(state:OrderState):Flow<PagingData<ShopOrderInfo>> {
        // Each call builds a new flow, and cachedIn shares the loaded pages among collectors until
        // viewModelScope is cleared.
        return ShopOrderRepo.pagedOrders(state).cachedIn(viewModelScope)
    }
    var enabled  = true
    companion object {
        suspend fun confirmOrderReceipt(info: ShopOrderInfo):ShopOrderInfo{
            return withContext(Dispatchers.IO){
                // Inside run, this is the non-empty order id.
                info.order_id?.takeIf { it.isNotEmpty() }?.run{
                    val bean = ShopOrderRepo.confirmReceipt(this)
                    if (bean.isSuccess()) {
                        WelderexAppUiApi.showToast(bean.msg)
                        // The server message is shown before the re-fetch. If the list is null or
                        // empty, info is marked FINISHED in place and returned.
                        ShopOrderRepo.orderList(this).list?.firstOrNull()?:info.apply {
                            status = OrderState.FINISHED.status
                        }
                    } else {
                        WelderexAppUiApi.showToast(bean.msg)
                        info
                    }
                }?:info
            }
        }
        suspend fun cancelOrder(info: ShopOrderInfo):ShopOrderInfo{
            return withContext(Dispatchers.IO){
                info.order_id?.takeIf { it.isNotEmpty() }?.run{
                    val bean = ShopOrderRepo.cancelOrder(this)
                    if (bean.isSuccess()) {
                        // A successful cancel calls auth with both grant values before showing the
                        // message.
                        WelderexAppRequestApi.auth(
                            listOf(
                                WelderexAppEnvApi.appMembershipGrant,
                                WelderexAppEnvApi.appGrant
                            )
                        )
                        WelderexAppUiApi.showToast(bean.msg)
                        ShopOrderRepo.orderList(this).list?.firstOrNull()?:info.apply {
                            status = OrderState.REFUND_SUCCESS.status
                        }
                    } else {
                        WelderexAppUiApi.showToast(bean.msg)
                        // On failure the passed object is still changed in place, to REFUNDING.
                        info.apply {
                            status = OrderState.REFUNDING.status
                        }
                    }
                }?:info
            }
        }
        suspend fun removeOrder(info: ShopOrderInfo):Boolean{
            return withContext(Dispatchers.IO){
                info.order_id?.takeIf { it.isNotEmpty() }?.run{
                    val bean = ShopOrderRepo.removeOrder(this)
                    // A successful removal shows no toast; only a failure shows the server
                    // message.
                    if (bean.isSuccess()) {
                        true
                    } else {
                        WelderexAppUiApi.showToast(bean.msg)
                        false
                    }
                }?:false
            }
        }
    }
}
