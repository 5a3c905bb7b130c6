/*
 * Wraps the delete callback as a function object that calls it on each invoke.
 */
package cn.telleto.android.digitize.module.home.component

internal class BookshelfTopBarDeleteClick(
    private val onDeleteClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDeleteClick()
    }
}
