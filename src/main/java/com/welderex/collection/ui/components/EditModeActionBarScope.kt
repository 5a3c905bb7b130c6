package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposes the edit mode action bar with its captured arguments.
internal class EditModeActionBarScope(
    private val modifier: Modifier,
    private val allSelected: Boolean,
    private val onSelectAll: (() -> Unit),
    private val onDelete: (() -> Unit)
) {
    /**
     * Arguments are fixed at construction; a changed selection state needs a new instance.
     */
    @Composable
    operator fun invoke() {
        EditModeActionBar(modifier, allSelected, onSelectAll, onDelete)
    }
}
