/*
 * Passes the captured order info to the callback when invoked, and does nothing when the callback
 * is null.
 */
package welderex.hub

import com.welderex.shop.pojo.ShopOrderInfo

class OrderClickAction(val callback: ((ShopOrderInfo) -> Unit)?, val info: ShopOrderInfo) : () -> Unit {
    override fun invoke() {
        callback?.invoke(info)
    }
}
