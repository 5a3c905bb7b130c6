// The collection grid's batch delete: what its confirm dialog runs for the selected collections.
package welderex.hub

import androidx.lifecycle.lifecycleScope
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Removes each collection of [fids] (of collection [type]) off the main thread, then reloads the
 * grid's collections, as the category edit screen does after its own delete.
 */
class DeleteCollectionsAction(
    private val fids: List<Int>,
    private val activity: CollectionGridActivity,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                for (fid in fids) DBCollectionApi.removeCollectionFid(type, fid)
            }
            activity.viewModel.loadAllCollections2()
        }
    }
}
