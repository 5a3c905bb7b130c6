/*
 * Renders the same scrollable hub QR scan help content, but binds its button to a separate handler
 * that does nothing.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import welderex.hub.QrScanHelpContent

private class PreviewQrScanGuidePadContent {
    @Composable
    operator fun invoke() {
        // showPcMode keeps its default value
        QrScanHelpContent(
            scrollable = true,
            onButtonClick = PreviewQrScanGuidePadEmptyAction,
        )
    }
}
