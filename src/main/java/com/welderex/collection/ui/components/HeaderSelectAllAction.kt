/*
 * Callback wrapper that forwards each invocation straight to onSelectAll.
 */
package com.welderex.collection.ui.components

internal class HeaderSelectAllAction(
    private val onSelectAll: (() -> Unit)
) : (() -> Unit) {
    override fun invoke() {
        onSelectAll()
    }
}
