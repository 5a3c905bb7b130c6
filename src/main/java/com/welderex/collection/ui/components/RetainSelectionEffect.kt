package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState

// Keeps only the selected ids that are still visible; clears the selection outside edit mode.
suspend fun retainSelectionEffect(
    visibleCollectionIds: Set<Int>,
    isEditMode: MutableState<Boolean>,
    currentSelectedIds: MutableState<Set<Int>>,
) {
    currentSelectedIds.value = if (CollectionHomeComponents.getBooleanValue(isEditMode)) {
        // Example: selected {1, 2, 5} with visible {1, 2, 3} keeps {1, 2}.
        currentSelectedIds.value intersect visibleCollectionIds
    } else {
        emptySet()
    }
}
