package com.welderex.collection.ui.components

/**
 * A second private stateless callback that returns Unit and has no effect.
 */
private object WordScanScreenEmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
