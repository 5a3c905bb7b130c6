/*
 * Submits the order through OrderSubmitAction on Dispatchers.IO with shopRepo as receiver; onDone
 * then runs in the caller's context, and is skipped if the submission throws.
 */
package welderex.hub

import com.welderex.shop.pojo.ShopOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShopOrderSubmitJob(
    private val order: ShopOrderInfo,
    private val shopRepo: ShopRepository,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        shopRepo.apply {
            withContext(Dispatchers.IO) {
                OrderSubmitAction(order)
            }
        }
        onDone()
    }
}
