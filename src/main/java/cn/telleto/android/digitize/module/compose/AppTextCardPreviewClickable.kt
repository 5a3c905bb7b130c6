/*
 * Preview of an AppTextCard styled with the textClickable color token and wired to
 * AppTextCardPreviewClickableAction, whose invoke is empty, so a tap does nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import welderex.hub.AppColorTokens
import welderex.hub.AppTextCard

@Preview(showBackground = true)
@Composable
private fun AppTextCardPreview_Clickable() {
    AppTextCard(
        text = "可点击文本",
        color = AppColorTokens.textClickable,
        fontSize = 16.sp,
        onClick = AppTextCardPreviewClickableAction
    )
}
