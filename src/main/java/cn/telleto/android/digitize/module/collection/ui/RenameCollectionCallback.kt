/*
 * Acts as a callback that receives a new name for one category. An empty name is ignored.
 * Otherwise it calls DBCollectionApi.renameCollectionFid with the activity's itemType and the
 * item's fid. On success it clears the adapter's data and re-adds a fresh CollectionDao list; on
 * failure it shows the name-exists toast.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.text.TextUtils

import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.repo.database.api.CollectionDatabaseApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.CollectionDao
import welderex.hub.CollectionEditCategoryAdapter
import welderex.hub.ListUtils

/**
 * Renames a collection and reloads the adapter's list when the rename succeeds.
 */
internal class RenameCollectionCallback(
    private val activity: CollectionEditActivity,
    private val item: FavoriteCategory,
    private val adapter: CollectionEditCategoryAdapter
) : (String) -> Unit {

    override fun invoke(collectionName: String) {
        if (!TextUtils.isEmpty(collectionName)) {
            val renameResult =
                DBCollectionApi.renameCollectionFid(activity.itemType!!, item.fid, collectionName)
            if (renameResult) {
                // The fresh list is re-added only when it is non-empty; otherwise the adapter is
                // left with cleared data.
                adapter.data.clear()
                CollectionDao.getCollectionList(
                    activity.itemType!!,
                    activity.gtypeId.toString()
                ).takeIf { it.isNotEmpty() }?.let { adapter.addData(it) }
            } else {
                // A false result is reported as the name already existing.
                WelderexAppUiApi.showToast(R.string.category_add_cateName_is_existing)
            }
        }
    }
}
