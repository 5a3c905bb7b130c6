/*
 * Copies the local edit flag into the ViewModel only when the two differ. The copy goes one way,
 * from local to ViewModel.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel

internal suspend fun CollectionHomeScreenEditSync(
    viewModel: CollectionHomeViewModel,
    isEditMode: MutableState<Boolean>,
    editModeFromViewModel: State<Boolean>
) {
    if (isEditMode.value != editModeFromViewModel.value) {
        viewModel.editMode.value = isEditMode.value
    }
}
