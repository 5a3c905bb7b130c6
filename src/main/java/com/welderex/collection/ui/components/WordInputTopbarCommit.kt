/*
 * Function object whose invoke forwards directly to the wrapped onCommitClick callback.
 */
package com.welderex.collection.ui.components

private class WordInputTopbarCommit(
    private val onCommitClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onCommitClick()
}
