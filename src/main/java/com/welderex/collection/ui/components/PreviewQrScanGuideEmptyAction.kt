/*
 * A stateless shared click handler that ignores every call; the scrollable QR help content uses it
 * as its button action.
 */
package com.welderex.collection.ui.components

internal object PreviewQrScanGuideEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
