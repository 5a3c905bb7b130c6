/*
 * Binds a fixed added flag to a callback, so each call reports that same flag.
 */
package com.welderex.collection.ui.components

private class AddedClickAction(
    private val onAddedClick: (Boolean) -> Unit,
    private val added: Boolean
) : () -> Unit {
    override fun invoke() = onAddedClick(added)
}
