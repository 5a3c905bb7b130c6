/*
 * Adapter that forwards each invocation to the add-book lambda given at construction.
 */
package cn.telleto.android.digitize.module.home.component

internal class EmptyStateAddClick(private val onAddBookClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        this@EmptyStateAddClick.onAddBookClick()
    }
}
