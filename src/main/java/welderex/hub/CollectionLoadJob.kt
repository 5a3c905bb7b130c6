package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionEditActivity
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectionLoadJob(
    private val activity: CollectionEditActivity,
) {
    suspend fun run() {
        // Loading is shown before the IO block and hidden after it.
        activity.showLoading(R.string.loading, true)
        withContext(Dispatchers.IO) {
            // Resolving the lazy view model initializes it
            val vm = activity.viewModel
            // The item type must be set before run; otherwise this throws.
            val collectionType = activity.itemType!!
            // toString never returns null, so the fallback is never used.
            val bookId: String? = activity.gtypeId.toString()
            activity.categories = CollectionDao
                .getCollectionList(collectionType, bookId ?: "8027") as MutableList<FavoriteCategory>
        }
        activity.hideLoading()
        val collection = activity.categories
        // A null or empty list shows the empty state and leaves the adapter unchanged.
        if (collection != null && collection.isNotEmpty()) {
            val adapter = activity.adapter
            // A null adapter skips the update.
            if (adapter != null) {
                adapter.setNewData(activity.categories!!)
            }
        } else {
            // Once nothing is left in the collection, the page closes rather than showing an
            // empty list (as the page's own delete does).
            activity.finish()
        }
    }

    suspend operator fun invoke() = run()
}
