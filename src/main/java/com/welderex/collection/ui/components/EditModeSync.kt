package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

// Copies the view model's edit mode into the local edit mode state.
internal class EditModeSync(
    private val editModeFromViewModel: State<Boolean>,
    private val isEditMode: MutableState<Boolean>
) {
    /**
     * Each call overwrites the local flag with the view model's, discarding local changes made
     * since.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        isEditMode.value = editModeFromViewModel.value
    }
}
