/*
 * A stateless shared callback that returns Unit and has no effect, used as the pad variant's
 * button handler.
 */
package com.welderex.collection.ui.components

internal object PreviewQrScanGuidePadEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
