/*
 * Delete handler that passes the current type and the selected id set, read at click time, to
 * onDelete.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState

class DeleteSelectedClick(
    private val onDelete: (Int, Set<Int>) -> Unit,
    private val currentType: Int,
    private val currentSelectedIds: MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        onDelete.invoke(currentType, currentSelectedIds.value)
    }
}
