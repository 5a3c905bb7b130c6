/*
 * Renders the hub word scan screen inside a Material theme, passing 0 and leaving its other
 * parameters at their defaults.
 */
package com.welderex.collection.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import welderex.hub.WordScanScreen

private class WordScanScreenPadPreviewContent {
    @Composable
    operator fun invoke() = MaterialTheme {
        WordScanScreen(0)
    }
}
