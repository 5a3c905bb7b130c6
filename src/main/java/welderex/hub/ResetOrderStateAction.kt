/*
 * Resets the order state by replacing its whole value with a pair of false and no order.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

class ResetOrderStateAction(
    private val state: MutableState<TypedPair<Boolean, ShopOrderInfo?>>
) : () -> Unit {
    override fun invoke() {
        state.value = TypedPair(false, null as ShopOrderInfo?)
    }
}
