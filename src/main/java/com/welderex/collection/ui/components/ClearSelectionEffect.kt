/*
 * Clears the selected ids whenever edit mode reads as off, and leaves the selection alone while
 * editing.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState

suspend fun clearSelectionEffect(
    isEditMode: MutableState<Boolean>,
    currentSelectedIds: MutableState<Set<Int>>,
) {
    if (!CollectionHomeComponents.getBooleanValue(isEditMode)) {
        currentSelectedIds.value = emptySet()
    }
}
