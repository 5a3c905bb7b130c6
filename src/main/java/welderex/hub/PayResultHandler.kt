/*
 * Maps a pay result code onto Compose state. Code 0 sets isPayResultExist and code 3 sets
 * isRefundExist, each to true with the current order. Any other code calls the optional navigation
 * callback.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import com.welderex.shop.pojo.ShopOrderInfo

class PayResultHandler(
    @JvmField val currentOrder: ShopOrderInfo,
    @JvmField val onPayResultNavOriginal: (() -> Unit)?,
    @JvmField val isPayResultExist: MutableState<Pair<Boolean, ShopOrderInfo>>,
    @JvmField val isRefundExist: MutableState<Pair<Boolean, ShopOrderInfo>>
) : (Int) -> Unit {

    override fun invoke(payResult: Int) {
        when (payResult) {
            0 -> isPayResultExist.value = Pair(true, currentOrder)
            3 -> isRefundExist.value = Pair(true, currentOrder)
            else -> onPayResultNavOriginal?.invoke()
        }
    }
}
