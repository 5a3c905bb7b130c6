package com.welderex.collection.ui.components

/**
 * A private stateless callback whose invocation does nothing and returns Unit.
 */
private object WordScanScreenEmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
