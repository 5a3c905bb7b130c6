// The HTML text helpers of the compose components: the members their callers use.
package cn.telleto.android.digitize.base.compose

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitType
import androidx.core.text.HtmlCompat

/** The tag of the TextViews that show HTML text (a caller's own tag is appended after "_"). */
const val HtmlTextTag = "HtmlText"

/** The HTML parsed into styled text, block elements separated by single line breaks. */
fun String.scanToSimpleHtml(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/** Applies the compose style's color, size (sp), weight and slant that are set to the view. */
fun TextView.setTextStyle(style: TextStyle) {
    if (style.color != Color.Unspecified) setTextColor(style.color.toArgb())
    if (style.fontSize.type == TextUnitType.Sp) setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
    val bold = (style.fontWeight ?: FontWeight.Normal) >= FontWeight.SemiBold
    val italic = style.fontStyle == FontStyle.Italic
    val typefaceStyle = when {
        bold && italic -> Typeface.BOLD_ITALIC
        bold -> Typeface.BOLD
        italic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
    setTypeface(typeface, typefaceStyle)
}

/** Extra space between lines, in pixels. */
fun TextView.setSpacingEx(extraPx: Float) = setLineSpacing(extraPx, 1f)
