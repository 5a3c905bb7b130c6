/*
 * Renames a favorite category from a name string and then reloads the category list shown on the
 * edit page. Empty names do nothing; a successful rename refills the adapter, and a failed rename
 * shows a toast.
 */
package com.welderex.collection.ui.collection.ui

import android.text.TextUtils
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment.CategoryAdapter as CategoryEditAdapter
import welderex.hub.StringRes

/**
 * 分类编辑页面，重命名专辑分类的逻辑。
 * RenameCollectionAction 表示重命名专辑分类的动作。
 */
internal class RenameCollectionAction(
    private val fragment: CollectionCategoryEditFragment,
    private val item: FavoriteCategory,
    private val adapter: CategoryEditAdapter
) : Function1<String, Unit> {
    override operator fun invoke(collectionName: String) {
        if (!TextUtils.isEmpty(collectionName)) {
            // itemType is force-unwrapped here and again on reload, so a null item type throws.
            if (DBCollectionApi.renameCollectionFid(fragment.itemType!!, item.fid, collectionName)) {
                // The adapter is cleared first so the reloaded list replaces the old entries
                // instead of adding to them.
                adapter.data.clear()
                // If the loaded list isn't a MutableList<FavoriteCategory>, the method returns
                // early and the adapter stays empty.
                adapter.addData(
                    fragment.collectionViewModel.loadCollectionList(
                        fragment.itemType!!,
                        "" + fragment.gtypeId
                    ) as? MutableList<FavoriteCategory>? ?: return
                )
            } else {
                // A false result from the rename shows the "name already exists" message.
                WelderexAppUiApi.showToast(StringRes.category_add_cateName_is_existing)
            }
        }
    }
}
