/*
 * Lets an AppWordTitleCardContent be invoked inside composition, passing each of its properties by
 * the same name to AppWordTitleCard, which draws the title.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable

@Composable
operator fun AppWordTitleCardContent.invoke() {
    AppWordTitleCard(
        rawWord = rawWord,
        searchKey = searchKey,
        isChineseWord = isChineseWord,
        annotatedText = annotatedText,
        textAlign = textAlign,
        color = color,
        fontSize = fontSize,
        maxLines = maxLines,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineSpacingMultiplier = lineSpacingMultiplier
    )
}
