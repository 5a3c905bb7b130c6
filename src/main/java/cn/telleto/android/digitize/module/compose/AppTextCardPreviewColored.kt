/*
 * Preview of an AppTextCard using the textRed color token at 18sp and bold weight, showing that
 * color, size and weight can be set together in one call.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import welderex.hub.AppColorTokens
import welderex.hub.AppTextCard

@Preview(showBackground = true)
@Composable
private fun AppTextCardPreview_Colored() {
    AppTextCard(
        text = "红色文本",
        color = AppColorTokens.textRed,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
