/*
 * Reacts to edit-mode changes. Entering edit mode records that it has been used. Leaving it clears
 * the selection map and reloads local collections, once edit mode has been entered.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel

suspend fun editModeExitEffect(
    selectedCollectionIdsMap: MutableMap<Int, HashSet<Int>>,
    viewModel: CollectionHomeViewModel,
    isEditMode: MutableState<Boolean>,
    hasEnteredEditMode: MutableState<Boolean>,
) {
    if (CollectionHomeComponents.getBooleanValue(isEditMode)) {
        // This function only ever sets the flag to true, so every later exit triggers a refresh
        // too.
        hasEnteredEditMode.value = true
    } else {
        selectedCollectionIdsMap.clear()
        // Only reload once edit mode has actually been used.
        if (hasEnteredEditMode.value) {
            viewModel.refreshLocalCollections()
        }
    }
}
