/*
 * Starts a collection load: clears the loading flag, snapshots sortType and a zero counter, then
 * runs getDataLocal on the IO dispatcher with derivatives filtered.
 */
package com.welderex.collection.ui.collection.vm

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CollectionReviewViewModel.getCollectData(fid: Int, filter: Int) {
    viewModelScope.launch {
        loading = false
        val localSortType = sortType
        val itemNum = Ref.IntRef()
        viewModelScope.launch(Dispatchers.IO) {
            getDataLocal(fid, localSortType, filter, true, itemNum)
        }
    }
}
