/*
 * Renders HTML strings in Compose by hosting classic Android text views inside AndroidView,
 * parsing the markup with HtmlCompat in compact mode. Each composable's update block then applies
 * colour, size, line limits and an optional typeface to the view. In ellipsize mode the parsed
 * spans are dropped and only the plain string is shown. Typeface loading is skipped in preview.
 * The factory objects at the end are singletons, so the same factory instance is passed to
 * AndroidView on every recomposition.
 */
package welderex.hub

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Parses the HTML once per distinct pair of cacheKey and html. Changing either key triggers a new
 * parse, while other parameter changes only rerun the update block.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = 14.sp,
    typefaceName: String = "",
    ellipsize: Boolean = false,
    maxLines: Int? = null,
    lines: Int? = null,
    cacheKey: String? = null
) {

    // True inside the IDE preview, where the font lookup below is skipped.
    val isPreview = LocalInspectionMode.current

    // With cacheKey null, the cache depends on html alone.
    val spanned = remember(cacheKey, html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    // The update block runs after the view is created and again whenever recomposition passes new
    // values. It therefore has to set every property explicitly, not only the ones that changed.
    AndroidView(
        factory = PlainTextViewFactory,
        modifier = modifier,
        update = { view ->

            if (!ellipsize) {
                // The spans (bold, links and so on) are kept only on this non-ellipsized path.
                view.setText(spanned, TextView.BufferType.SPANNABLE)
            }

            view.setLineSpacing(0f, 1.5f)
            view.setTextColor(color.toArgb())
            view.setTextSize(fontSize.value)
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

            if (ellipsize) {
                view.ellipsize = TextUtils.TruncateAt.END
                // Not single line, so wrapping continues up to maxLines before the end is
                // truncated; maxLines defaults to 1.
                view.isSingleLine = false
                view.maxLines = maxLines ?: 1
                // toString strips every span, so ellipsized text loses all HTML styling.
                view.text = spanned.toString()
            }

            if (lines != null && lines > 0) {
                // Only a positive count fixes the height. For example, lines = 2 gives exactly two
                // lines, centred vertically, while null, 0 or negatives leave the height alone.
                view.setLines(lines)
                view.gravity = Gravity.CENTER_VERTICAL
            }

            if (!isPreview && typefaceName.isNotEmpty()) {
                // The same asset path is passed as the first and third arguments. A null result
                // leaves the view's current typeface unchanged.
                val typeface = AppHub.getFontWithFallback2(
                    "font/wys_lwddgjyycd.ttf",
                    typefaceName,
                    "font/wys_lwddgjyycd.ttf"
                )
                typeface?.let {
                    view.typeface = it
                }
            }
        }
    )
}

/**
 * Shows the HTML followed by a tappable icon. The text is re-parsed on every update because
 * nothing is remembered here.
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
    typefaceName: String = "",
    gravity: Int = Gravity.TOP
) {

    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current

    // Attaches a clickable modifier whose action does nothing; the icon's own handler comes from
    // the span set below.
    AndroidView(
        factory = AppCompatTextViewFactory,
        modifier = modifier.clickable(onClick = EmptyClickAction),
        update = { view ->
            val spanned =
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)

            val spannable = SpannableStringBuilder(spanned)

            spannable.append("  ")

            // Icon is centred vertically against the current text size
            val iconDrawable =
                ContextCompat.getDrawable(context, iconRes)?.apply {
                    // textSize is in pixels and is read before setTextSize further down. On the
                    // first update it is the view's default size; on later updates it is the size
                    // set previously. Example: textSize 42, iconSize 80 gives top = (42 - 80) / 2
                    // = -19.
                    val textSize = view.textSize
                    val top =
                        ((textSize - iconSize) / 2).toInt()

                    // Bounds are left 0, top, right iconSize, bottom top + iconSize, so the icon
                    // is iconSize pixels square. For the example above that is 0, -19, 80, 61.
                    setBounds(
                        0,
                        top,
                        iconSize,
                        top + iconSize
                    )
                }

            val span = arrayOf<Any>(
                ImageSpan(iconDrawable!!, DynamicDrawableSpan.ALIGN_BOTTOM),
                ActionClickableSpan(onIconClick)
            )

            // Both the image and the click handler cover the trailing spaces
            val start = spannable.length
            spannable.append("  ")
            span.forEach {
                // start is taken after the first two spaces, which act as a gap. Both spans cover
                // only the last two spaces, so the image and click area sit together.
                spannable.setSpan(
                    it,
                    start,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            view.text = spannable
            view.movementMethod =
                LinkMovementMethod.getInstance()

            view.gravity = gravity
            view.setTextColor(color.toArgb())
            view.setTextSize(fontSize.value)

            if (!isPreview && typefaceName.isNotEmpty()) {
                // A null typeface keeps whatever typeface the view already had.
                val typeface = AppHub.getFontWithFallback2(
                    "font/wys_lwddgjyycd.ttf",
                    typefaceName,
                    "font/wys_lwddgjyycd.ttf"
                )
                typeface?.let {
                    view.typeface = it
                }
            }

            view.requestLayout()
        }
    )
}

@JvmOverloads
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    ellipsize: Boolean = false,
    maxLines: Int? = null,
    lines: Int? = null,
    typefaceName: String = "",
) {

    val isPreview = LocalInspectionMode.current

    AndroidView(
        factory = PhoneticTextViewFactory,
        modifier = modifier,
        update = { tv ->

            if (!ellipsize) {
                tv.setText(
                    HtmlCompat.fromHtml(
                        html,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ),
                    TextView.BufferType.SPANNABLE
                )
            }

            if (style.color != Color.Unspecified) tv.setTextColor(style.color.toArgb())

            if (style.fontSize != TextUnit.Unspecified) tv.setTextSize(style.fontSize.value)

            val deco = style.textDecoration

            if(deco != null){

                // Wraps the current text so decoration can be layered over it. This only survives
                // when ellipsize is false, since the ellipsize step below replaces the text with a
                // plain string.
                val spannable =
                    SpannableStringBuilder(tv.text)

                // The first matching branch wins. A decoration combining Underline and LineThrough
                // gets only an UnderlineSpan.
                when {

                    deco.contains(TextDecoration.Underline) -> {

                        spannable.setSpan(
                            UnderlineSpan(),
                            0,
                            spannable.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    deco.contains(TextDecoration.LineThrough) -> {

                        spannable.setSpan(
                            StrikethroughSpan(),
                            0,
                            spannable.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                tv.setText(spannable)
            }

            if (ellipsize) {
                tv.ellipsize =
                    TextUtils.TruncateAt.END

                tv.isSingleLine = false
                // Defaults to one line when maxLines is null.
                tv.maxLines = maxLines ?: 1

                tv.text =
                    HtmlCompat.fromHtml(
                        html,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ).toString()
            }

            if (lines != null && lines > 0) {
                // Applied only for positive counts, with text centred vertically.
                tv.setLines(lines)
                tv.gravity =
                    Gravity.CENTER_VERTICAL
            }

            if (!isPreview && typefaceName.isNotEmpty()) {
                // Uses a different loader from the other overloads; a null result leaves the
                // typeface as it was.
                Helpers.loadTypeface(typefaceName)?.let { typeface ->
                    tv.typeface = typeface
                }
            }
        }
    )
}

/**
 * Creates a plain TextView for the first HtmlText overload.
 */
private object PlainTextViewFactory : Function1<Context, TextView> {
    override fun invoke(context: Context) = TextView(context)
}

/**
 * No-op action for the clickable modifier in HtmlTextWithIcon.
 */
private object EmptyClickAction : kotlin.Function0<Unit> {
    override fun invoke() = Unit
}

/**
 * Creates a plain TextView for the TextStyle overload.
 */
private object PhoneticTextViewFactory : Function1<Context, TextView> {
    override fun invoke(context: Context) =
        TextView(context)
}

/**
 * Creates the AppCompatTextView used by HtmlTextWithIcon.
 */
private object AppCompatTextViewFactory : Function1<Context, AppCompatTextView> {
    override fun invoke(context: Context) =
        AppCompatTextView(context)
}
