/*
 * A span whose click runs the supplied action and ignores the clicked view.
 */
package welderex.hub

import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(private val action: () -> Unit, ) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

}
