/*
 * Turns a view click into owner's onFeedback call; does nothing when that callback is null.
 */
package welderex.hub

import android.view.View

class ClickCallbackAdapter(private val owner: WordListAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onFeedback?.invoke()
    }
}
