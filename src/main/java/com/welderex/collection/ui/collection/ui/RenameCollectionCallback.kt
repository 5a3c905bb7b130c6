/*
 * Handles a new name entered for a collection category. A non-empty name is written through
 * DBCollectionApi. On success, the adapter's rows are replaced with a freshly loaded list for the
 * activity's item type and gtypeId. A rejected rename shows the name-exists toast.
 */
package com.welderex.collection.ui.collection.ui

import android.text.TextUtils
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.FavoriteCategoryAdapter
import welderex.hub.StringRes

internal class RenameCollectionCallback(
    val activity: CollectionEditActivity,
    val item: FavoriteCategory,
    val adapter: FavoriteCategoryAdapter,
) : ((String) -> Unit) {
    override fun invoke(collectionName: String) {
        // An empty name is ignored and no message is shown.
        if (!TextUtils.isEmpty(collectionName)) {
            if (DBCollectionApi.renameCollectionFid(
                    activity.itemType!!,
                    item.fid,
                    collectionName,
                )
            ) {
                // The rows are cleared first, so a result that is not a MutableList leaves the
                // list empty.
                adapter.data.clear()
                val list = activity.viewModel.loadCollectionList(
                    activity.itemType!!,
                    activity.gtypeId.toString(),
                ) as? MutableList<FavoriteCategory>
                if (list != null) {
                    adapter.addData(list)
                }
            } else {
                WelderexAppUiApi.showToast(
                    StringRes.category_add_cateName_is_existing,
                )
            }
        }
    }

}
