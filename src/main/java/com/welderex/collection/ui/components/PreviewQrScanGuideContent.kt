/*
 * Renders the hub QR scan help content in scrollable form, with its button wired to a handler that
 * does nothing.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import welderex.hub.QrScanHelpContent

private class PreviewQrScanGuideContent {
    @Composable
    operator fun invoke() {
        // showPcMode keeps its default value
        QrScanHelpContent(
            scrollable = true,
            onButtonClick = PreviewQrScanGuideEmptyAction,
        )
    }
}
