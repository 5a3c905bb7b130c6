/*
 * Wraps the hub BottomButton so that calling this object as a composable draws it with the stored
 * start-scan callback.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import welderex.hub.BottomButton

private class BottomButtonContent(
    private val onStartScanClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = BottomButton(onStartScanClick)
}
