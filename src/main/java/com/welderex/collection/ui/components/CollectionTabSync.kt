/*
 * Handles the pager's current page: reports it through onTabSelected, leaves edit mode and clears
 * the selected ids stored for that page's fid. currentPage must index into types; a missing set
 * clears nothing.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel

internal suspend fun CollectionTabSync(
    onTabSelected: (Int) -> Unit,
    pagerState: PagerState,
    viewModel: CollectionHomeViewModel,
    types: List<String>,
    selectedCollectionIdsMap: Map<Int, HashSet<Int>>,
    isEditMode: MutableState<Boolean>
) {
    onTabSelected(pagerState.currentPage)
    val type = types[pagerState.currentPage]
    val fId = CollectionHomeViewModel.typeToFid(type)
    isEditMode.value = false
    selectedCollectionIdsMap[fId]?.clear()
}
