/*
 * Preview of AppErrorCard with a custom message and a retry callback that does nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun AppErrorCardPreview_CustomMessage() {
    welderex.hub.AppErrorCard(
        text = "网络连接超时",
        onRetry = {},
    )
}
