/*
 * A no-argument action that resets the shared order state to false with no order info.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

class ClearOrderStateAction(
    val state: MutableState<TypedPair<Boolean, ShopOrderInfo?>>
) : Function0<Unit> {
    override fun invoke() {
        state.value = TypedPair(false, null)
    }
}
