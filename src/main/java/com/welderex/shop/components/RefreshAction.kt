/*
 * Refresh handler for the paged order list, chosen by whether the network is reachable.
 */
package com.welderex.shop.components

import android.content.Context
import androidx.paging.compose.LazyPagingItems
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.shop.pojo.ShopOrderInfo

private class RefreshAction(
    private val context: Context,
    private val pageDataAll: LazyPagingItems<ShopOrderInfo>,
    private val needRefreshAll: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // With a network, the paged data reloads itself; without one, the caller's full refresh
        // runs instead.
        if (WelderexAppRequestApi.isNetworkAvailable(context)) {
            pageDataAll.refresh()
        } else {
            needRefreshAll.invoke()
        }
    }
}
