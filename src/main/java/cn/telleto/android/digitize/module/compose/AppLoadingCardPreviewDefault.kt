/*
 * Design-time preview of AppLoadingCard with only its size set, full width and 60 dp high, so
 * every other argument keeps its default.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppLoadingCard

@Preview
@Composable
fun AppLoadingCardPreview_Default() {
    AppLoadingCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
    )
}
