/*
 * Renders a clickable, rounded highlight box with centered text, as a composable that takes a
 * String, the shape inline text content uses. The box fills the space it is given, and its look
 * and click action all come from values captured at construction. The text has a fixed 14 sp size,
 * whatever the surrounding text style.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.clipRounded

private class HighlightInlineContent(
    private val cornerRadius: Int,
    private val highlightColor: Color,
    private val onClick: () -> Unit,
    private val highlightedText: String,
    private val highlightTextColor: Color
) : @Composable (String) -> Unit {
    // The alternate text of the inline content is ignored; the captured highlighted text is shown.
    @Composable
    override fun invoke(alternateText: String) {
        // Padding comes first, so the 4 dp strip on each side lies outside the background and the
        // click area. clipRounded is applied before background and clickable, so both act on its
        // result.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp)
                .clipRounded(cornerRadius)
                .background(highlightColor)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The captured highlighted text is centered in the box whatever width the box gets.
            Text(
                text = highlightedText,
                color = highlightTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
