/*
 * Preview of a long, start-aligned AppTextCard text at 14sp with maxLines = 2 passed in, for
 * checking how text that wraps behaves under a two-line limit.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import welderex.hub.AppColorTokens
import welderex.hub.AppTextCard

@Preview(showBackground = true)
@Composable
private fun AppTextCardPreview_MultiLine() {
    AppTextCard(
        text = "这是一段比较长的文本内容，可能会换行显示。这里是第二行。",
        color = AppColorTokens.textDefault,
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        maxLines = 2
    )
}
