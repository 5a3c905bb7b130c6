// The shop module's order repository: the user's mall orders from the server, paged, and the order actions.
package com.welderex.shop.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.shop.pojo.OrderState
import com.welderex.shop.pojo.ShopOrderInfo
import com.welderex.shop.pojo.ShopOrderListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import welderex.hub.ApiUrls

/**
 * Requests to mallorder.php. pagedOrders hands loading to OrderPagingSource, which switches to IO
 * itself. The other public methods run their request on the caller's thread.
 */
object ShopOrderRepo {
    /**
     * This value is used as both pageSize and initialLoadSize. The first load therefore asks for
     * 20 rows like every other load, so page 2 starts right after the first 20.
     */
    private const val PAGE_SIZE = 20

    /** The orders in the given state (ALL for every order), loaded page by page. */
    fun pagedOrders(state: OrderState): Flow<PagingData<ShopOrderInfo>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) { OrderPagingSource(state) }.flow

    /** The one order with this id, fresh from the server. */
    fun orderList(orderId: String): ShopOrderListBean =
        request(ShopOrderListBean::class.java, "orderlist") { it.put("order_id", orderId) }

    /**
     * No dispatcher switch happens here; the request runs on whatever thread calls this.
     */
    fun confirmReceipt(orderId: String): AppBaseRequestBean =
        request(AppBaseRequestBean::class.java, "confirmreceipt") { it.put("order_id", orderId) }

    /**
     * This call does not go through request; its URL and fields are built inside
     * WelderexAppRequestApi.cancelOrder.
     */
    fun cancelOrder(orderId: String): AppBaseRequestBean = WelderexAppRequestApi.cancelOrder(orderId)

    fun removeOrder(orderId: String): AppBaseRequestBean =
        request(AppBaseRequestBean::class.java, "removeorder") { it.put("order_id", orderId) }

    /**
     * Generic over the response bean, so order lists and plain state/msg replies share the same
     * URL signing and login fields.
     */
    private fun <T : AppBaseRequestBean> request(type: Class<T>, action: String, fill: (JSONObject) -> Unit): T {
        val url = ApiUrls.ApiRequestHelper.buildSignedUrl("mall.", "mallorder.php?", WelderexAppEnvApi.ts)
        return WelderexAppRequestApi.jsonBeanRequest(url, type) { json ->
            WelderexAppAccountApi.getLoginUserInfo()?.let { user ->
                json.put("uid", user.uid)
                json.put("auth", user.auth)
            }
            json.put("action", action)
            fill(json)
        }
    }

    private class OrderPagingSource(private val state: OrderState) : PagingSource<Int, ShopOrderInfo>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShopOrderInfo> {
            // The first load has no key and starts at page 1; pages are numbered from 1.
            val page = params.key ?: 1
            val bean = withContext(Dispatchers.IO) {
                request(ShopOrderListBean::class.java, "orderlist") {
                    it.put("page", page)
                    // loadSize is sent as the page size; because initialLoadSize equals PAGE_SIZE,
                    // every load asks for 20.
                    it.put("size", params.loadSize)
                    // For ALL no status key is sent, so the server returns every state.
                    if (state != OrderState.ALL) it.put("status", state.status)
                }
            }
            // A failed reply becomes LoadResult.Error carrying the server message, or a fixed text
            // when msg is null.
            if (!bean.isSuccess) return LoadResult.Error(IllegalStateException(bean.msg ?: "order list failed"))
            // A null list becomes an empty page, which also ends paging because 0 is smaller than
            // loadSize.
            val list = bean.list.orEmpty()
            // Example with loadSize 20: a full page of 20 on page 1 gives nextKey 2, while 13 rows
            // give null and paging stops. Page 1 has no prevKey.
            return LoadResult.Page(
                data = list,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (list.size < params.loadSize) null else page + 1,
            )
        }

        /**
         * Returning null makes every refresh start again from page 1 rather than near the visible
         * position.
         */
        override fun getRefreshKey(state: PagingState<Int, ShopOrderInfo>): Int? = null
    }
}
