/*
 * When invoked, launches an IO job that checks the order currently held in orderState, wrapping
 * the same state in SearchRequest. A null scope means nothing runs and onSuccess is never called.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

internal class ShopOrderLoadAction(
    private val scope: ShopRepository?,
    private val orderState: MutableState<Pair<Boolean, ShopOrderInfo>>,
    private val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val order = orderState.value.second
        scope?.let {
            BaseHubViewModel.launchOnIo(
                scope, SearchRequest(orderState),
                block = ShopOrderCheckJob(order, it, onSuccess)
            )
        }
    }

}
