/*
 * Holds the arguments for an ExpandableContent call and makes that call with the same three values
 * when invoked as a composable.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.runtime.Composable

internal class ExpandableContentLambda4(
    private val visible: Boolean,
    private val initialVisibility: Boolean,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(
    ) {
        ExpandableContent(visible, initialVisibility, content)
    }
}
