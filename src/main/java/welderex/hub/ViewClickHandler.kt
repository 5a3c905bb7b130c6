/*
 * Click listener that ignores the clicked view and runs the adapter's onAction as read at click
 * time, if set.
 */
package welderex.hub

import android.view.View

class ViewClickHandler(private val owner: WordListAdapter) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.onAction?.invoke()
    }
}
