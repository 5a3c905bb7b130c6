// The QR import's error screen: shown under the "scan tip" title when a scanned code held no word list; it shows the scan guide again.
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import welderex.hub.QrScanHelpContent

/** How to scan a word-list code, shown after a scan that gave no words. */
@Composable
fun ScanWrongScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QrScanHelpContent(scrollable = false, showMethodNumber = true)
    }
}
