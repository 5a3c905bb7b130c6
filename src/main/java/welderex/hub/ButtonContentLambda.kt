/*
 * Draws a button label as a Text at 14sp with font weight 500, for use inside a Row.
 */
package welderex.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ButtonContentLambda(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
    )
}
