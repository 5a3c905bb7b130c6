/*
 * Back handler that leaves edit mode first when it is on, and only outside edit mode calls onBack.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel

class EditModeBackClick(
    private val viewModel: CollectionHomeViewModel,
    private val onBack: () -> Unit,
    private val isEditMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (CollectionHomeComponents.getBooleanValue(isEditMode)) {
            isEditMode.value = !CollectionHomeComponents.getBooleanValue(isEditMode)
            // The flag is read after the toggle, so syncingState gets the new value rather than
            // the old one.
            viewModel.syncingState.value = CollectionHomeComponents.getBooleanValue(isEditMode)
        } else {
            onBack()
        }
    }
}
