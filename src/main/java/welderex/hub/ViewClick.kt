package welderex.hub

import android.view.View

/** Sets [action] as this view's click listener; the callers pass a lambda with or without the view. */
fun <T : View> T.click(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}
