/*
 * Keeps favType together with back and start-scan callbacks, and renders the hub word scan screen
 * with them when invoked.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import welderex.hub.WordScanScreen

private class WordScanScreenContent(
    private val favType: Int,
    private val onBackClick: () -> Unit,
    private val onStartScanClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = WordScanScreen(favType, onBackClick, onStartScanClick)
}
