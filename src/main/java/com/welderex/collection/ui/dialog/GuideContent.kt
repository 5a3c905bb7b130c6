package com.welderex.collection.ui.dialog

import androidx.compose.runtime.Composable
import welderex.hub.QrScanHelpContent

/**
 * Content of the QR share guide dialog: the scan help pictures with a confirm button that closes
 * the dialog.
 */
@Composable
fun GuideContent(dialog: DialogQrShareGuide) {
    QrScanHelpContent(
        scrollable = true,
        onButtonClick = { dialog.dismiss() }
    )
}
