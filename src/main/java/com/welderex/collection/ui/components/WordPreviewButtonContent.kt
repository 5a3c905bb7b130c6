/*
 * Draws the label of the word-preview save button inside a row: a white progress spinner while
 * processing, otherwise the save-collection text at 16 sp.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import welderex.hub.StringRes

private class WordPreviewButtonContent(
    private val processing: Boolean?,
) {
    @Composable
    operator fun RowScope.invoke() {
        
        // Comparing with true makes null behave like false, so an unknown processing state shows
        // the text rather than the spinner.
        if (processing == true) {
            CircularProgressIndicator(
                color = Color.White,
            )
        } else {
            Text(text = stringResource(StringRes.save_collection), fontSize = 16.sp)
        }
    }
}
