/*
 * Stores a button flag, a PC-mode flag and a click handler, then renders the hub QR help content
 * with them.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import welderex.hub.QrScanHelpContent

private class QrScanHelpContentContent(
    private val showButton: Boolean,
    private val showPcMode: Boolean,
    private val onButtonClick: () -> Unit,
) {
    /**
     * The arguments are positional, so the order of the two Booleans must match what the callee
     * expects.
     */
    @Composable
    operator fun invoke() =
        QrScanHelpContent(showButton, showPcMode, onButtonClick)
}
