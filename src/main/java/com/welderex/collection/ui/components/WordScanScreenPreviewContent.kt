/*
 * Wraps the hub word scan screen in a Material theme, calling it with 0 and default values for
 * everything else.
 */
package com.welderex.collection.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import welderex.hub.WordScanScreen

private class WordScanScreenPreviewContent {
    @Composable
    operator fun invoke() = MaterialTheme {
        WordScanScreen(0)
    }
}
