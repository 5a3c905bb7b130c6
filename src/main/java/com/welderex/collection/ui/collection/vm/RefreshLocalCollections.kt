/*
 * Regroups local collections after any pending move finishes and always publishes them, unlike
 * LoadAllCollections.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel.Companion.groupCollectionsByType
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LoadedUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshLocalCollections(
    private val viewModel: CollectionHomeViewModel
) {
    suspend operator fun invoke() {

        // Waiting here lets the grouping include weight writes from a running move; a null moveJob
        // skips the wait.
        viewModel.moveJob?.join()

        val localMap = viewModel.groupCollectionsByType()
        val localHash = localMap.hashCode()
        withContext(Dispatchers.Main) {
            viewModel.collectionMapState.value = localMap
            viewModel.categoryState.value = LoadedUiState
            // This hash becomes the baseline for the next hash comparison in LoadAllCollections.
            viewModel.loadCount = localHash
        }

        "[scb]-[bdc] 本地收藏夹数据已刷新 hash=$localHash".apply {
            WelderexLogApi.error(viewModel.logTag, this)
        }

    }
}
