/*
 * Design-time preview of the error state: an AppErrorCard reading "loading failed, please check
 * the network connection", placed in the same padded column with the app background as the
 * empty-state preview.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens
import welderex.hub.AppErrorCard

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview_ErrorState() {
    // The retry handler is the shared no-op lambda, so tapping retry in the preview does nothing.
    val onRetry = PreviewErrorStateCallback

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorTokens.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        AppErrorCard(text = "加载失败，请检查网络连接", onRetry = onRetry)
    }
}
