/*
 * Captures a label string and an optional modifier, and when invoked draws the text in white, 11
 * sp, medium weight, over a 60% opaque black background with rounded corners.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Small white label on a translucent black rounded background. */
internal class LevelTagLambda(
    private val text: String,
    private val modifier: Modifier = Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The background comes before the padding, so the black fill covers the 8 dp by 2 dp inner
        // spacing as well as the text; in the other order the padding would be left transparent.
        // Any modifier from the caller is applied outside both.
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
