/*
 * Builds the tip fragment's Compose content by passing the fragment and its search listener to
 * FeatureGridScreen.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.runtime.Composable
import welderex.hub.FeatureGridScreen

class SuggestionTipComposable(
    private val fragment: SuggestionTipFragment
) {

    @Composable
    operator fun invoke() {
        FeatureGridScreen(fragment, fragment.searchListener)
    }
}
