/*
 * Syncs one category's type and, only on success, remaps its fid and hands the category to action
 * on the main dispatcher.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CategoryIdMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncThenAction(
    private val category: FavoriteCategory,
    private val viewModel: CollectionHomeViewModel,
    private val action: (FavoriteCategory) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // A false result ends here; exceptions from the sync or lookup are logged, not
            // rethrown.
            val result = CollectionRequestApi.syncCollectionDataWithTypes(intArrayOf(category.type))
            if (result) {
                // 同步成功后，根据 oldFid 获取新的 fid
                val newFid = category.fid.let { oldFid ->
                    CategoryIdMap.lookup(oldFid) ?: oldFid
                }

                // The launched block runs outside this try, and invoke can return before action
                // runs.
                scope.launch(Dispatchers.Main) {
                    viewModel.loadAllCollections2()
                    category.fid = newFid
                    action.invoke(category)
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(viewModel.logTag, e)
        }
    }
}
