package com.welderex.collection.ui.components

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.constant.CollectFontEnum

/**
 * A heading text in one of the collection fonts ([from], looked up through [FontTypfaceProxy]);
 * the style's own font family is used when the font is not available.
 */
@Composable
fun TextHeader(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    from: CollectFontEnum = CollectFontEnum.APP_COMMON
) {
    val fontFamily = remember(from) {
        val typeface: Typeface? by FontTypfaceProxy(from)
        typeface?.let { FontFamily(it) }
    }
    Text(text = text, modifier = modifier, style = style, fontFamily = fontFamily ?: style.fontFamily)
}
