// The app's TextCard: a line of text with an optional trailing icon, as the suggestion and tab cards draw it.
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.times
import androidx.compose.material3.Text

/**
 * Shows [text] (or [content]) in [color] (or [textColor]); [lineHeightMultiplier] sets the line
 * height as a multiple of [fontSize]; [drawableRes] adds an icon after the text.
 */
@Composable
fun TextCard(
    modifier: Modifier = Modifier,
    text: String? = null,
    content: String? = null,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    alignment: TextAlign? = null,
    lineHeightMultiplier: Float? = null,
    drawableRes: Int? = null,
) {
    val shownColor = if (color != Color.Unspecified) color else textColor
    val lineHeight = if (lineHeightMultiplier != null && fontSize.isSpecified) lineHeightMultiplier * fontSize else TextUnit.Unspecified
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text ?: content ?: "",
            color = shownColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = alignment,
            lineHeight = lineHeight,
        )
        if (drawableRes != null) {
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }
}
