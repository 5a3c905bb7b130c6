// The data-binding click callback (generated code's OnClickListener.Listener, under this package's name): a bound view's click goes to the binding with its source id.
package welderex.hub

import android.view.View

/** Implemented by a binding that routes its bound views' clicks by source id. */
interface ClickCallbackListener {
    fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View)
}

/** The click listener a binding sets on the view with [sourceId]. */
fun ClickCallback(listener: ClickCallbackListener, sourceId: Int): View.OnClickListener =
    View.OnClickListener { view -> listener._internalCallbackOnClick(sourceId, view) }
