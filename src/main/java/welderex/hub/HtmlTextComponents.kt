/*
 * Shows HTML in a Compose layout by hosting a TextView. The update block runs on each
 * recomposition: it sets the parsed HTML, then colour and size, then wraps the text in an
 * underline or strikethrough span. With ellipsize set, the text is instead replaced by the plain
 * string form of the HTML, so its markup spans are lost. A line count and a typeface loaded from
 * fontPath are applied last.
 */
package welderex.hub

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.constant.CollectFontEnum as FontPath

/**
 * @param html A string with HTML syntax to be interpreted and displayed on screen.
 * @param modifier A [Modifier] for the layout.
 * @param style A [TextStyle] configuration for the HTML content.
 *
 */
@Composable
@JvmOverloads
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    ellipsize: Boolean = false,
    maxLines: Int? = null,
    lines: Int? = null,
    fontPath: FontPath
) {
    // Read in the composable scope, because the update lambda cannot read composition locals
    // itself.
    val inspectionMode = LocalInspectionMode.current
    AndroidView(
        factory = TextViewFactory,
        modifier = modifier,
        update = {
            if (!ellipsize) it.setText(
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT),
                TextView.BufferType.SPANNABLE
            )
            if (style.color != Color.Unspecified) it.setTextColor(style.color.toArgb())
            if (style.fontSize != TextUnit.Unspecified) it.textSize = style.fontSize.value
            if (style.textDecoration != null) {
                val builder = SpannableStringBuilder(it.text)

                // Underline wins: if both underline and line-through are set, only underline is
                // applied.
                if (style.textDecoration!!.contains(TextDecoration.Underline)) {
                    builder.setSpan(
                        UnderlineSpan(),
                        0,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else if (style.textDecoration!!.contains(TextDecoration.LineThrough)) {
                    builder.setSpan(
                        StrikethroughSpan(),
                        0,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                it.text = builder
            }
            if (ellipsize) {
                it.ellipsize = TextUtils.TruncateAt.END
                it.isSingleLine = false
                it.maxLines = maxLines ?: 1
                // The maxLines default is 1 when none is given. Converting to a String drops all
                // HTML styling.
                it.text = HtmlCompat.fromHtml(
                    html,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString()
            }
            if (lines != null && lines > 0) {
                // A fixed line count, centred vertically. A null or non-positive value leaves the
                // height to the content.
                it.setLines(lines)
                it.gravity = Gravity.CENTER_VERTICAL
            }

            if (!inspectionMode) {
                // Skipped in inspection mode, so previews don't load the font for fontPath.
                val fontTypeface by FontTypfaceProxy(fontPath)
                it.typeface = fontTypeface
            }
        }
    )
}
