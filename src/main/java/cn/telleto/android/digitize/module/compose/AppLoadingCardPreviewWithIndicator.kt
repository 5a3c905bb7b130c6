/*
 * Design-time preview of AppLoadingCard at full width and 60 dp high with showProgress set to
 * true, other arguments left at their defaults.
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
fun AppLoadingCardPreview_WithIndicator() {
    AppLoadingCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        showProgress = true
    )
}
