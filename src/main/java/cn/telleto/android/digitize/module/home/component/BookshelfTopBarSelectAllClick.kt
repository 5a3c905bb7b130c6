/*
 * Turns a select-all tap into a toggle, using the selection state captured at construction.
 */
package cn.telleto.android.digitize.module.home.component

internal class BookshelfTopBarSelectAllClick(
    private val isAllSelected: Boolean,
    private val onSelectAllClick: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // For example, a captured true passes false, meaning deselect all.
        val shouldSelect = !isAllSelected
        onSelectAllClick(shouldSelect)
    }
}
