/*
 * Holds a modifier and two flags, then passes them by position to the hub QR guide picture
 * composable when invoked.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import welderex.hub.QrScanGuidePicContents
import androidx.compose.ui.Modifier

private class QrScanGuidePicContentsContent(
    private val modifier: Modifier,
    private val scrollable: Boolean,
    private val showPcMode: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The two Booleans are passed by position, so swapping their order would still compile.
        QrScanGuidePicContents(modifier, scrollable, showPcMode)
    }
}
