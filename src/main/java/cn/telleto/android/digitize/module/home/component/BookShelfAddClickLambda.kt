/*
 * Wraps the add-book callback as an action that forwards each invocation to it.
 */
package cn.telleto.android.digitize.module.home.component

private class BookShelfAddClickLambda(
    private val onAddBookClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onAddBookClick()
    }

}
