/*
 * Previews four AppIconCards in a row that share one icon and tint but differ in size: 16, 24, 32
 * and 48 dp. Each card keeps its width equal to its height, so only the scale changes between
 * them.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens
import welderex.hub.AppIconCard

/**
 * [Preview] 不同尺寸图标
 */
@Preview(name = "AppIconCard - 不同尺寸图标", showBackground = true)
@Composable
private fun AppIconCardPreview_DifferentSizes() {
    // CenterVertically puts the cards on a shared midline. For example, the 16 dp card sits (48 −
    // 16) / 2 = 16 dp below the top of the tallest card.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the smallest step. Each card after it grows by 8 dp until the last one, which
        // grows by 16 dp.
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "小",
            tint = AppColorTokens.iconPrimary,
            width = 16.dp,
            height = 16.dp
        )
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "中",
            tint = AppColorTokens.iconPrimary,
            width = 24.dp,
            height = 24.dp
        )
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "大",
            tint = AppColorTokens.iconPrimary,
            width = 32.dp,
            height = 32.dp
        )
        // This is the largest card, so it sets the height that the other cards are centred
        // against.
        AppIconCard(
            vector = Icons.Default.KeyboardArrowDown,
            contentDescription = "超大",
            tint = AppColorTokens.iconPrimary,
            width = 48.dp,
            height = 48.dp
        )
    }
}
