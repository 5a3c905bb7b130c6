/*
 * Preview of a single AppTextCard given only text, the textDefault color token and a 16sp font
 * size, with no modifier or click handler.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import welderex.hub.AppColorTokens
import welderex.hub.AppTextCard

@Preview(showBackground = true)
@Composable
private fun AppTextCardPreview_Basic() {
    AppTextCard(
        text = "这是一个基本文本",
        color = AppColorTokens.textDefault,
        fontSize = 16.sp
    )
}
