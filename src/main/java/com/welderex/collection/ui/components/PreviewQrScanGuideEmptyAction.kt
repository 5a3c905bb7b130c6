package com.welderex.collection.ui.components

/**
 * Click handler that does nothing, so the preview button stays inert.
 */
private object PreviewQrScanGuideEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
