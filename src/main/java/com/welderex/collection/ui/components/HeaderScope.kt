/*
 * Holds the seven header arguments so the header can be emitted later from a composable call.
 * invoke passes them to Header unchanged and in the same order.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable

// Recomposes the header with its captured arguments.
internal class HeaderScope(
    private val onBack: () -> Unit,
    private val isEditMode: Boolean,
    private val allSelected: Boolean,
    private val showBackButton: Boolean,
    private val onEditToggle: () -> Unit,
    private val onSelectAll: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Header(onBack, isEditMode, allSelected, showBackButton, onEditToggle, onSelectAll, onDelete)
    }
}
