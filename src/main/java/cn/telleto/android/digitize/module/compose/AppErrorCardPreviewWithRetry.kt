/*
 * Preview of AppErrorCard with a custom text and a retry callback that does nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AppErrorCardPreview_WithRetry() {
    welderex.hub.AppErrorCard(
        text = "加载失败，请检查网络",
        onRetry = {},
    )
}
