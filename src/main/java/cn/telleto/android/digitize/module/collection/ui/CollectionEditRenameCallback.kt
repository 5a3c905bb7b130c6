/*
 * Handles the name typed for renaming one category. An empty name does nothing. A rename that
 * DBCollectionApi accepts refills the shared adapter from CollectionDao, using the fragment's
 * itemType and gtypeId. A rejected rename shows the "name already exists" toast.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.text.TextUtils
import cn.telleto.android.digitize.pojo.FavoriteCategory
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppUiApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.CollectionDao
import welderex.hub.CollectionCategoryAdapter

class CollectionEditRenameCallback(
    private val fragment: CollectionCategoryEditFragment,
    private val item: FavoriteCategory,
    private val adapter: CollectionCategoryAdapter
) : Function1<String, Unit> {

    override fun invoke(collectionName: String) {
        if (!TextUtils.isEmpty(collectionName)) {
            //如果更新成功，刷新列表
            if (DBCollectionApi.renameCollectionFid(fragment.itemType!!, item.fid, collectionName)) {
                // The old rows are cleared before the query, so an empty result leaves the list
                // empty. The reload runs on whatever thread invokes this callback.
                adapter.data.clear()
                val categories = CollectionDao.getCollectionList(fragment.itemType!!, fragment.gtypeId.toString())
                if (categories.isNotEmpty()) {
                    adapter.addData(categories)
                }
            } else {
                WelderexAppUiApi.showToast(R.string.category_add_cateName_is_existing)
            }
        }
    }
}
