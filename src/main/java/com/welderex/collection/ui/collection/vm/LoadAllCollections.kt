/*
 * Shows the locally grouped collections at once, then runs a full sync if the viewModel's syncing
 * flag was false, and regroups. The hash of each grouping is kept in loadCount, so the post-sync
 * grouping replaces collectionMapState only when its hash differs. categoryState ends as
 * LoadedUiState on every path, and the last sync time is posted as text at the end.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel.Companion.groupCollectionsByType
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppContext
import welderex.hub.LoadedUiState
import welderex.hub.LoadingUiState
import welderex.hub.PreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAllCollections(
    private val viewModel: CollectionHomeViewModel
) {
    suspend operator fun invoke() {
        // 第一步：只加载本地缓存数据，快速显示
        val localMap = viewModel.groupCollectionsByType()
        val localHash = localMap.hashCode()

        // 立即显示本地数据
        withContext(Dispatchers.Main) {
            viewModel.collectionMapState.value = localMap
            // Only a LoadingUiState is promoted here; any other state is settled after the
            // comparison below.
            if (viewModel.categoryState.value == LoadingUiState)
                viewModel.categoryState.value = LoadedUiState

            viewModel.loadCount = localHash
        }

        WelderexLogApi.error(
            viewModel.logTag,
            "[scb]-[bdc] 本地数据已加载, hash=$localHash"
        )

        // Only the caller that flips the flag from false to true syncs; otherwise it goes straight
        // to regrouping.
        if (viewModel.syncing.compareAndSet(false, true)) {
            WelderexLogApi.error(
                viewModel.logTag,
                "[scb]-[bdc] 开始后台同步..."
            )
            CollectionRequestApi.syncAllCollectionData()

            WelderexLogApi.error(
                viewModel.logTag,
                "[scb]-[bdc] 后台同步完成"
            )
        }

        // 第三步：重新加载所有收藏夹和收藏，计算 hash 并对比
        val newMap = viewModel.groupCollectionsByType()
        val newHash = newMap.hashCode()

        // Equal hashes skip the map replacement, so observers are not re-notified with identical
        // data.
        if (newHash != viewModel.loadCount) {
            WelderexLogApi.error(
                viewModel.logTag,
                "[scb]-[bdc] 数据有变化，更新UI, oldHash=${viewModel.loadCount}, newHash=$newHash"
            )
            viewModel.loadCount = newHash
            withContext(Dispatchers.Main) {
                viewModel.collectionMapState.value = newMap
                viewModel.categoryState.value = LoadedUiState
            }
        } else {
            WelderexLogApi.error(
                viewModel.logTag,
                "[scb]-[bdc] 数据无变化，不更新UI"
            )

            withContext(Dispatchers.Main) {
                if (viewModel.categoryState.value != LoadedUiState)
                    viewModel.categoryState.value = LoadedUiState
            }
        }

        // Defaults to 0 when last_sync_ts was never written; the value is multiplied by 1000
        // before formatting.
        val latestLastSyncTs by PreferenceDelegate("last_sync_ts", 0L)

        viewModel.collectionLiveData.postValue(
            AppContext.formatDate(
                latestLastSyncTs * 1000,
                "yyyy-MM-dd HH:mm:ss"
            )
        )
    }
}
