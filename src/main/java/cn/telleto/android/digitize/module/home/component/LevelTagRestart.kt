/*
 * Draws the given text as a small white label, 11sp medium weight, on a rounded black background
 * at 0.6 alpha when invoked, using the modifier supplied at construction.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LevelTagRestart(
    private val text: String,
    private val modifier: Modifier = Modifier,
) {
    @Composable
    operator fun invoke() {
        // The caller's modifier comes first, then background, then padding, so the dark fill also
        // covers the 8dp horizontal and 2dp vertical padding around the text.
        Text(
            text = text,
            modifier = modifier
                .background(
                    color = Color.Black.copy(alpha = 0.6f),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
