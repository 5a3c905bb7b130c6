/*
 * Previews three AppIconCards with the same icon, tint and 48 dp size, laid out in a row. They
 * differ only in cornerRadius, so the rows of corners go from sharp toward round. The preview is
 * private and is reached only through the preview tooling.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens
import welderex.hub.AppIconCard

/**
 * [Preview] 圆角 — 方形→圆形
 */
@Preview(name = "AppIconCard - 圆角", showBackground = true)
@Composable
private fun AppIconCardPreview_CornerRadius() {
    // Children stay in source order from left to right, 16 dp apart, inside 16 dp of padding.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A 0 dp radius leaves sharp, square corners.
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "无圆角",
            tint = AppColorTokens.iconSecondary,
            width = 48.dp,
            height = 48.dp,
            cornerRadius = 0.dp
        )
        // At 8 dp the radius is an in-between step, a sixth of the 48 dp side.
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "小圆角",
            tint = AppColorTokens.iconSecondary,
            width = 48.dp,
            height = 48.dp,
            cornerRadius = 8.dp
        )
        // 24 dp is half of the 48 dp side, so a rounded shape with this radius has no straight
        // edge left and looks like a circle.
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "大圆角",
            tint = AppColorTokens.iconSecondary,
            width = 48.dp,
            height = 48.dp,
            cornerRadius = 24.dp
        )
    }
}
