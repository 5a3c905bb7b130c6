/*
 * Sets the state to true only for a non-null order that is not refunding; a null or refunding
 * order sets it to false.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

class OrderRefundStateLambda(private val state: MutableState<Boolean>) :
    Function1<ShopOrderInfo?, Unit?> {
    override fun invoke(order: ShopOrderInfo?) {
        state.value = order != null && !order.isOrderRefunding
    }
}
