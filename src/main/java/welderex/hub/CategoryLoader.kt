package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryLoader(
    private val activity: CollectionEditActivity
) {
    suspend fun load() {
        activity.showLoading(R.string.loading, true)
        // Only the repository call and the categories assignment run on the IO dispatcher; the
        // loading indicator, finish and adapter calls stay on the caller's context.
        withContext(Dispatchers.IO) {
            // The item type must be set before load(); a null value throws here. The categories are
            // read as the edit page itself reads them.
            val items = CollectionDao.getCollectionList(activity.itemType!!, activity.gtypeId.toString())
            activity.categories = items as MutableList<FavoriteCategory>
        }
        activity.hideLoading()
        val favorites = activity.categories
        // A null or empty result closes the activity instead of showing an empty list.
        if (favorites.isNullOrEmpty()) {
            activity.finish()
        } else {
            activity.adapter?.setNewData(activity.categories!!)
        }
    }
}
