/*
 * Draws one square card with a large "+" above a caption, used for the add actions at the end of
 * the collection grid. In edit mode the card fades to 40% opacity and its click is disabled, so
 * taps are ignored until edit mode ends. The caller supplies the caption, the action and the edit
 * flag.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A grid card with a "+" and [text]; greyed out and not clickable in edit mode.
 */
@Composable
fun AddButton(text: String, onClick: () -> Unit, isEditMode: Boolean) {
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the press ripple keep the 8.dp rounded shape. aspectRatio(1f) makes the height equal the
    // width the grid cell gives.
    Column(
        modifier = Modifier
            .padding(6.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF2F2F2))
            .alpha(if (isEditMode) 0.4f else 1f)
            .clickable(enabled = !isEditMode, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The "+" and the caption share one grey and are centred by the column's arrangement.
        Text(text = "+", color = Color(0xFF727272), fontSize = 24.sp)
        Text(text = text, color = Color(0xFF727272), fontSize = 14.sp)
    }
}
