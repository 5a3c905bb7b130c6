// The app's FavoriteCategoryLoader: loads the user's collection folders for the V5 home and shows the collection module's red point when one of them has new words.
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
import cn.telleto.android.digitize.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteCategoryLoader(
    private val fragment: HomeMainFragmentV5,
    private val categories: ArrayList<FavoriteCategory?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hasRedPoint = withContext(Dispatchers.IO) {
            // A logged-out user has no collection folders.
            if (!WelderexAppAccountApi.isLogin()) return@withContext false
            val gtype = WelderexAppEnvApi.gtypeId.toString()
            categories.addAll(CollectionManager.getCollectionList(1, gtype))
            categories.addAll(CollectionManager.getCollectionList(5, gtype))
            // The flag is set per folder when a word is added to it, as the string "true".
            categories.any { category ->
                category != null && AppStorage.getValue(
                    "wys_lwddgjyycd_8027",
                    "red_point_collection_item_fid_${category.fid}_${category.type}"
                ) == true.toString()
            }
        }
        // The fragment may have been left while the folders were read.
        if (!fragment.isAdded) return
        fragment.columnAdapter?.apply {
            redPointVisible = hasRedPoint
            notifyDataSetChanged()
        }
    }
}
