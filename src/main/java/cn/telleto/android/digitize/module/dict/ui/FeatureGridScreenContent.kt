/*
 * Forwards the fragment and the ScrollHelper unchanged to FeatureGridContent, adding no layout of
 * its own.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import welderex.hub.ScrollHelper

class FeatureGridScreenContent(
    private val fragment: Fragment,
    private val onKeyboardVisibleListener: ScrollHelper
) {
    @Composable
    operator fun invoke() {
        FeatureGridContent(fragment, onKeyboardVisibleListener)
    }
}
