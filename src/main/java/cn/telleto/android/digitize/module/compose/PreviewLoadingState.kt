/*
 * Previews the loading card alone, stretched to full width inside a padded column on the app
 * background colour.
 */
package cn.telleto.android.digitize.module.compose

import android.annotation.SuppressLint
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
import welderex.hub.AppLoadingCard

/**
 * 预览：加载状态
 */
@SuppressLint("ViewModelConstructorInComposable")
@Preview
@Composable
fun Preview_LoadingState() {
    // Background is applied before padding, so the 16 dp margin on every side is filled with the
    // background colour too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorTokens.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Only showProgress is set here; any other parameters of the loading card keep whatever
        // defaults it declares.
        AppLoadingCard(
            modifier = Modifier.fillMaxWidth(),
            showProgress = true,
        )
    }
}
