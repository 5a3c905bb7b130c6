/*
 * Pushes HTML content and a Compose TextStyle onto an existing TextView when invoked. Without
 * ellipsizing, the HTML is parsed into spans and then colored, sized and optionally decorated
 * across its whole length. With ellipsizing, the text is replaced by the parsed HTML's plain
 * string, so spans and decoration do not survive. Fixed line counts and, outside preview, a
 * typeface follow.
 */
package com.welderex.collection.ui.components

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.constant.CollectFontEnum

/**
 * HTML Text更新
 */
private class HtmlTextUpdate(
    private val ellipsize: Boolean,
    private val html: String,
    private val textStyle: TextStyle,
    private val maxLines: Int?,
    private val limitedLines: Int?,
    private val isPreview: Boolean,
    private val fontPath: CollectFontEnum,
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        if (!ellipsize) {
            textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
        }

        // set textstyle
        textView.setTextColor(textStyle.color.toArgb())
        // The raw number of fontSize is taken regardless of unit, and TextView reads it as sp, so
        // 14.sp becomes 14sp.
        textView.textSize = textStyle.fontSize.value
        if (textStyle.textDecoration != null) {
            val spannableStringBuilder = SpannableStringBuilder(textView.text)
            // At most one decoration is applied: when both are present, underline wins because
            // strikethrough sits in the else branch.
            if (textStyle.textDecoration!!.contains(TextDecoration.Underline)) {
                spannableStringBuilder.setSpan(
                    UnderlineSpan(),
                    0,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else if (textStyle.textDecoration!!.contains(TextDecoration.LineThrough)) {
                spannableStringBuilder.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableStringBuilder
        }

        // set ellipsize
        if (ellipsize) {
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.isSingleLine = false
            textView.maxLines = maxLines ?: 1
            // toString() strips all formatting so truncation works on plain text; a null maxLines
            // means one line.
            textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        }

        // set lines
        if ((limitedLines ?: 0) > 0) {
            textView.setLines(limitedLines ?: 1)
            textView.gravity = Gravity.CENTER_VERTICAL
        }

        // set fontTypeface
        if (!isPreview) {
            // The typeface comes through the FontTypfaceProxy delegate for fontPath; preview keeps
            // the default one.
            val fontTypeface: Typeface? by FontTypfaceProxy(fontPath)
            textView.typeface = fontTypeface
        }
    }
}
