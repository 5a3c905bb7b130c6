/*
 * Each call returns the GestureWebView class's simple name, read through reflection.
 */
package welderex.hub

import cn.telleto.android.digitize.widgets.GestureWebView

object MainSimpleNameProvider : () -> String {
    override fun invoke(): String {
        return GestureWebView::class.java.simpleName
    }
}
