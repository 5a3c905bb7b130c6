/*
 * Callback wrapper that forwards each invocation to onDelete, adding no logic.
 */
package com.welderex.collection.ui.components

internal class HeaderDeleteAction(
    private val onDelete: (() -> Unit)
) : (() -> Unit) {
    override fun invoke() {
        onDelete()
    }
}
