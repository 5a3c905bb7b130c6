/*
 * Renders the composable held in reviewPlanEditLambda7 inside MaterialTheme, so it picks up the
 * theme's colors and typography.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class PreviewBackMethodSelectorLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MaterialTheme(content = reviewPlanEditLambda7)
    }
}
