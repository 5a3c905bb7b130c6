/*
 * Each lookup returns null for any root. findView casts null to View?, findComposeView safe-casts
 * null, and the get variants forward to them.
 */
package welderex.hub

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector

object InspectorViewHelper {
    fun findView(view: ViewRootForInspector) = null as View?
    fun findComposeView(view: ViewRootForInspector) = null as? AbstractComposeView
    fun getView(view: ViewRootForInspector) = findView(view)
    fun getComposeView(view: ViewRootForInspector) = findComposeView(view)
}
