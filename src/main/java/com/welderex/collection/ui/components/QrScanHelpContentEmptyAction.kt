/*
 * A private stateless handler that returns Unit and does nothing when it is called.
 */
package com.welderex.collection.ui.components

private object QrScanHelpContentEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
