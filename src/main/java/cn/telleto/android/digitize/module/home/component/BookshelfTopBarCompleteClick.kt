/*
 * Wraps the completion callback as a function object that calls it on each invoke.
 */
package cn.telleto.android.digitize.module.home.component

internal class BookshelfTopBarCompleteClick(
    private val onCompleteClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCompleteClick()
    }
}
