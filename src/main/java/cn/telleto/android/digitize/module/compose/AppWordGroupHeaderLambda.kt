/*
 * Passes its six constructor values to AppWordGroupHeader without changing them. It renames
 * subTitle, enableExpandCollapse, isExpanded and isSelected to subtitle, expandable, expanded and
 * selected.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import welderex.hub.AppWordGroupHeader

/**
 * The values are fixed when the object is built, so showing a different header takes a new
 * instance.
 */
internal class AppWordGroupHeaderLambda(
    private val title: String,
    private val subTitle: String?,
    private val enableExpandCollapse: Boolean,
    private val isExpanded: Boolean,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() = AppWordGroupHeader(
        title = title,
        subtitle = subTitle,
        expandable = enableExpandCollapse,
        expanded = isExpanded,
        selected = isSelected,
        onClick = onClick,
    )
}
