/*
 * Runs the repository's order sync on the IO dispatcher, then calls the callback on the caller's
 * own context once the sync returns.
 */
package welderex.hub

import com.welderex.shop.pojo.ShopOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderInfoLoadTask(private val orderInfo: ShopOrderInfo?, private val repository: ShopRepository, private val callback: () -> Unit) {
    suspend fun saveAsyncOrderInfo() {
        withContext(Dispatchers.IO) {
            repository.asyncOrder(orderInfo)
        }
        callback()
    }
}
