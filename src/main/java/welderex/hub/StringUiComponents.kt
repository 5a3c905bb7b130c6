package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.base.compose.HtmlText

/** The HTML text composables as the daily senses card calls them (DailySensesComponents). */
object StringUiComponents {

    /** [html] shown through the app's HtmlText in [fontColor] and [fontSize]. */
    @Composable
    fun HtmlTextWithStyle(
        html: String,
        modifier: Modifier = Modifier,
        fontColor: Color = Color.Unspecified,
        fontSize: TextUnit = 14.sp
    ) {
        HtmlText(html, modifier, style = TextStyle(color = fontColor, fontSize = fontSize))
    }

    /** [html] with a clickable icon after it: hands on to the app's HtmlTextWithIcon. */
    @Composable
    fun HtmlTextWithIcon(
        html: String,
        iconRes: Int,
        onIconClick: () -> Unit,
        iconSize: Int = 80,
        fontColor: Color = Color.Black,
        fontSize: TextUnit = 14.sp
    ) = cn.telleto.android.digitize.base.compose.HtmlTextWithIcon(html, iconRes, onIconClick, iconSize, color = fontColor, fontSize = fontSize)
}
