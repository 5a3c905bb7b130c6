package welderex.hub

import android.view.View

/**
 * Ignores the clicked view. Nothing happens when owner.onFeedback is null.
 */
class ClickCallbackAdapter(private val owner: WordListAdapter) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.onFeedback?.invoke()
    }
}
