/*
 * Design-time preview of AppLoadingCard with custom text in the accent colour, content aligned to
 * the start and 24 dp horizontal padding, filling the width at 60 dp high.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens
import welderex.hub.AppLoadingCard

@Preview
@Composable
fun AppLoadingCardPreview_CustomText() {
    AppLoadingCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        text = "正在加载数据...",
        color = AppColorTokens.Accent,
        horizontal = Arrangement.Start,
        contentPadding = PaddingValues(horizontal = 24.dp)
    )
}
