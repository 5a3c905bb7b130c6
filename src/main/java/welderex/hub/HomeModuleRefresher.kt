/*
 * Runs HomeModuleInfoLoader on the IO dispatcher, then clears and refills the store's introList,
 * so the list changes only after a load succeeds.
 */
package welderex.hub

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeModuleRefresher(
    private val store: ModuleDashboardViewModel,
) {

    suspend fun refresh() {
        try {
            val items = withContext(Dispatchers.IO) {
                HomeModuleInfoLoader().load()
            }
            store.introList.apply {
                clear()
                addAll(items)
            }
        } catch (error: Exception) {
            // Cancellation propagates; any other failure leaves introList unchanged.
            if (error is CancellationException) throw error
        }
    }
}
