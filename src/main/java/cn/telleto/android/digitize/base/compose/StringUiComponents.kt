/*
 * Renders HTML strings in Compose by hosting a classic TextView through AndroidView, creating the
 * view once in factory and reapplying text, styling and tag in update on each recomposition. The
 * overloads differ in how the HTML becomes text: the first runs it through scanToSimpleHtml, the
 * others parse it with HtmlCompat in compact mode, and the last appends a clickable inline icon.
 * In inspection mode each shows plain or unadorned text instead. Every view is tagged with a value
 * derived from HtmlTextTag.
 */
package cn.telleto.android.digitize.base.compose

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    selectable: Boolean = false,
    maxLines: Int? = null,
    minLines: Int? = null,
    tag: String = ""
) {
    // In preview the raw html string is shown as is, so scanToSimpleHtml is not called.
    val isInPreview = LocalInspectionMode.current
    AndroidView(
        factory = { context -> TextView(context)},
        modifier = modifier,
        update = { textView ->
            textView.setTextIsSelectable(selectable)
            textView.movementMethod = if (selectable) LinkMovementMethod.getInstance() else null
            textView.text = if (isInPreview) html else html.scanToSimpleHtml()
            textView.setTextStyle(style)
            if (maxLines != null) {
                // Line limits apply only when non-null, and update never clears them, so a limit
                // set in one recomposition stays on the reused TextView if a later one passes
                // null.
                textView.maxLines = maxLines
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (minLines != null) textView.minLines = minLines
            textView.tag = if (tag.isNullOrBlank()) HtmlTextTag else "${HtmlTextTag}_$tag"
        },
    )
}

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = 14.sp,
    tag: String = "",
    selectable: Boolean = false,
    maxLines: Int? = null,
    minLines: Int? = null,
    key: String? = null
) {
    // In preview spanned.toString() drops every span, so "<b>Hi</b>" shows as a plain "Hi".
    val isInPreview = LocalInspectionMode.current
    // The HTML is parsed again only when html or key changes
    val spanned = remember(html, key) {
        // Compact mode separates block elements with single line breaks rather than blank lines.
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
    AndroidView(
        factory = { context ->
            TextView(context)
        },
        modifier = modifier,
        update = { textView ->
            textView.setTextIsSelectable(selectable)
            textView.movementMethod = if (selectable) LinkMovementMethod.getInstance() else null
            textView.text = if (isInPreview) spanned.toString() else spanned
            textView.setTextColor(color.toArgb())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
            if (maxLines != null) {
                // Text beyond maxLines is cut and ends with an ellipsis.
                textView.maxLines = maxLines
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (minLines != null) textView.minLines = minLines
            textView.tag = if (tag.isNullOrBlank()) HtmlTextTag else "${HtmlTextTag}_$tag"
        },
    )
}

/**
 * HTML [text] in [color] and [fontSize], under the parameter names the home pages use; [fontFamily]
 * is the asset path of a bundled font (the default typeface when it is null or can't be loaded).
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = 14.sp,
    fontFamily: String? = null
) {
    val isInPreview = LocalInspectionMode.current
    val context = LocalContext.current
    // The parse is keyed only on text, so color or size changes reuse the same Spanned.
    val spanned = remember(text) { HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    val typeface = remember(fontFamily) {
        // createFromAsset throws for a missing or unreadable asset; runCatching turns that into
        // null, and the TextView keeps whatever typeface it already had.
        fontFamily?.let { path -> runCatching { android.graphics.Typeface.createFromAsset(context.assets, path) }.getOrNull() }
    }
    AndroidView(
        factory = { ctx -> TextView(ctx) },
        modifier = modifier,
        update = { textView ->
            textView.text = if (isInPreview) spanned.toString() else spanned
            textView.setTextColor(color.toArgb())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
            if (typeface != null) textView.typeface = typeface
            textView.tag = HtmlTextTag
        },
    )
}

/**
 * Unlike the other overloads, the HTML is parsed again inside update on every recomposition, and
 * the TextView always uses LinkMovementMethod so the icon's ClickableSpan receives taps.
 */
@Composable
fun HtmlTextWithIcon(
    html: String,
    iconRes: Int,
    onIconClick: () -> Unit,
    iconSize: Int = 80,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = 14.sp,
    tag: String = "",
    spacing: Int = 48,
) {
    val isInPreview = LocalInspectionMode.current
    // This composition context is what the ImageSpan and the dp conversions use; the factory's own
    // parameter shadows the name only inside factory.
    val context = LocalContext.current
    AndroidView(
        factory = { context ->
            val textView = TextView(context)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView
        },
        modifier = modifier.clickable {
        },
        update = { textView ->
            val htmlText = HtmlCompat.fromHtml("$html", HtmlCompat.FROM_HTML_MODE_COMPACT)
            if (!isInPreview) {
                // This span only supplies the drawable, which is then sized to an
                // iconSize-by-iconSize dp square, e.g. 80 becomes Tools.dp2pix(context, 80) pixels
                // per side.
                val imageSpan = ImageSpan(context, iconRes)
                val iconDrawable = imageSpan.drawable
                iconDrawable.bounds = Rect(0, 0, Tools.dp2pix(context, iconSize), Tools.dp2pix(context, iconSize))
                // Both spans cover all 12 characters, so the text is drawn as a single icon
                // aligned to the line bottom, and a tap anywhere on it calls onIconClick.
                val spannableString = SpannableString("placeholder\u00A0").apply {
                    setSpan(ImageSpan(iconDrawable, ImageSpan.ALIGN_BOTTOM), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Only the icon reacts to clicks
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onIconClick()
                        }
                    }, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // concat keeps the spans of both parts, with a plain space between the HTML and
                // the icon.
                textView.text = TextUtils.concat(htmlText, " ", spannableString)
            } else {
                // Preview skips the resource drawable and shows the parsed HTML alone.
                textView.text = htmlText
            }
            textView.setTextColor(color.toArgb())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
            textView.setSpacingEx(Tools.dp2pix(context, spacing).toFloat())
            textView.tag = if (tag.isNullOrBlank()) HtmlTextTag else "${HtmlTextTag}_$tag"
        },
    )
}
