/*
 * Adapts an optional callback into a no-argument action that does nothing when it is null.
 */
package cn.telleto.android.digitize.module.compose

internal class TabFilterClick(
    private val onBookFilterButtonClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onBookFilterButtonClick?.invoke()
    }
}
