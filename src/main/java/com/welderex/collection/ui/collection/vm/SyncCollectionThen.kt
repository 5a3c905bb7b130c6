/*
 * Runs an immediate full sync on the IO dispatcher, then calls action with 0 when the state is
 * -17, otherwise with oldFid's mapped value.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.api.CollectionRequestApi
import welderex.hub.CategoryIdMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncCollectionThen(
    private val action: (Int) -> Unit,
    private val oldFid: Int
) {
    suspend operator fun invoke() {
        val r = withContext(Dispatchers.IO) {
            CollectionRequestApi.syncAllCollectionData(
                immediate = true
            )
        }
        if (r.state == -17) {
            action(0)
        } else {
            // When lookup returns null, action is not called at all.
            CategoryIdMap.lookup(oldFid)?.let { newType -> action(newType) }
        }
    }
}
