/*
 * Preview that stacks six AppTextCard instances at 12, 14, 16, 18, 20 and 24sp so their font sizes
 * can be compared, with only text and fontSize varying.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.AppTextCard

@Preview(showBackground = true)
@Composable
private fun AppTextCardPreview_DifferentSizes() {
    // Column and Arrangement are named in full here because only padding is imported from the
    // layout package, giving 16dp padding around the stack and 8dp between cards.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
    ) {
        AppTextCard(
            text = "12sp 小字",
            fontSize = 12.sp
        )
        AppTextCard(
            text = "14sp 较小",
            fontSize = 14.sp
        )
        AppTextCard(
            text = "16sp 正常",
            fontSize = 16.sp
        )
        AppTextCard(
            text = "18sp 较大",
            fontSize = 18.sp
        )
        AppTextCard(
            text = "20sp 大字",
            fontSize = 20.sp
        )
        AppTextCard(
            text = "24sp 特大",
            fontSize = 24.sp
        )
    }
}
