// The app's missing top-level functions (setVisible, visible, gone, makeVisible, isViewVisible, isDisplayed, visibilityOrGone, setVisible2): View visibility helpers the screens call as extensions.
package welderex.hub

import android.view.View

/** Shows the view when [visible], otherwise takes it out of the layout (GONE); a null view is ignored. */
fun View?.setVisible(visible: Boolean) {
    this ?: return
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Same as [setVisible], for views whose own class already has a setVisible member. */
fun View?.setVisible2(visible: Boolean) = setVisible(visible)

fun View?.makeVisible(visible: Boolean) = setVisible(visible)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

/** true shows the view, false makes it GONE. */
var View.visibilityOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
