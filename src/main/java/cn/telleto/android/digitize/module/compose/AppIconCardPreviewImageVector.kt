/*
 * Design-time preview of AppIconCard given a material vector icon, tinted with the accent token
 * and drawn in a 24 by 24 dp box with 4 dp padding on every side.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens
import welderex.hub.AppIconCard

@Preview
@Composable
fun AppIconCardPreview_ImageVector() {
    AppIconCard(
        vector = Icons.Default.KeyboardArrowUp,
        contentDescription = "向上箭头",
        tint = AppColorTokens.Accent,
        width = 24.dp,
        height = 24.dp,
        padding = PaddingValues(4.dp)
    )
}
