/*
 * Adapts plain composable content to the AnimatedVisibility content shape. It ignores the
 * AnimatedVisibilityScope argument and just draws content.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class ExpandableContentLambda3(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope,
    ) {
        content()
    }
}
