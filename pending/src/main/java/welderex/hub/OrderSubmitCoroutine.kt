/*
 * Runs one order submission on the IO dispatcher and then calls onSubmitted in the caller's
 * context, only after submitOrder has returned without throwing.
 */
package welderex.hub

import com.welderex.shop.pojo.ShopOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderSubmitCoroutine(
    private val repository: ShopRepository,
    private val orderInfo: ShopOrderInfo,
    private val onSubmitted: () -> Unit,
) {

    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            repository.submitOrder(orderInfo, false)
        }
        onSubmitted()
    }
}
