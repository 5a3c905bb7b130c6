/*
 * Wraps one FeatureItem so callers can draw its card by invoking the object like a composable.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.runtime.Composable
import welderex.hub.FeatureItem

class FeatureCardRecompose(private val item: FeatureItem) {
    @Composable
    operator fun invoke() {
        renderFeatureCard(item = item)
    }
}
