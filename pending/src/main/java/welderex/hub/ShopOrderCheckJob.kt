/*
 * Runs a payment job for an optional shop order on the IO dispatcher, then invokes the callback
 * whether or not an order was given.
 */
package welderex.hub

import com.welderex.shop.pojo.ShopOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShopOrderCheckJob(
    private val info: ShopOrderInfo?,
    private val repository: ShopOrderRepository,
    private val callback: () -> Unit,
) {
    suspend fun run(): Boolean? {
        val result = info?.let { order ->
            withContext(Dispatchers.IO) {
                ShopOrderPayJob(order).run()
            }
        }
        callback()
        return result
    }
}
