/*
 * Previews one 32 by 32 dp AppIconCard that is given a click handler, so the clickable variant can
 * be seen in the IDE preview.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens
import welderex.hub.AppIconCard

/**
 * [Preview] 可点击图标
 */
@Preview(name = "AppIconCard - 可点击图标", showBackground = true)
@Composable
private fun AppIconCardPreview_Clickable() {
    // The empty onClick lambda gives the card a handler without any side effect when the preview
    // is tapped.
    AppIconCard(
        vector = Icons.Default.KeyboardArrowDown,
        contentDescription = "可点击",
        tint = AppColorTokens.iconPrimary,
        width = 32.dp,
        height = 32.dp,
        onClick = { }
    )
}
