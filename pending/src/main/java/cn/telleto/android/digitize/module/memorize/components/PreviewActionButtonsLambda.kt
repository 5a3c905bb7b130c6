/*
 * Renders the composable held in reviewPlanEditLambda10 inside MaterialTheme, so it picks up the
 * theme's colors and typography.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class PreviewActionButtonsLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MaterialTheme(content = reviewPlanEditLambda10)
    }
}
