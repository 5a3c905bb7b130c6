/*
 * Renders an HTML string in Compose by hosting a plain TextView through AndroidView. The update
 * lambda is remembered against every styling parameter, so it is rebuilt only when one of them
 * changes, and AndroidView applies it to the TextView.
 */
package welderex.hub

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import cn.telleto.android.digitize.repo.system.DictResourceLoader

@Composable
public fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = 14.sp,
    fontFamily: String? = "",
    maxLines: Int = 0,
    lineSpacing: Float? = null
) {
    val update = remember(html, color, fontSize, lineSpacing, maxLines, fontFamily) {
        { textView: TextView ->
            textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
            textView.setTextColor(color.toArgb())
            // setTextSize treats the raw value as scaled pixels, so 14.sp sets 14.
            textView.setTextSize(fontSize.value)
            // The given value becomes the multiplier, and the existing extra spacing is kept.
            lineSpacing?.let { textView.setLineSpacing(textView.lineSpacingExtra, it) }
            // Zero or less leaves the line limit and ellipsizing unchanged.
            if (maxLines > 0) {
                textView.maxLines = maxLines
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            if (!fontFamily.isNullOrEmpty()) {
                DictResourceLoader.loadTypeface(fontFamily)?.let {
                    textView.typeface = it
                }
            }
        }
    }
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = update
    )
}
