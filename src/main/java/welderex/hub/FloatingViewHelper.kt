package welderex.hub

import android.view.View

/** Shows, hides and tests a floating view, as the view extensions of this package do. */
object FloatingViewHelper {
    @JvmStatic
    fun isVisible(view: View): Boolean = view.isVisible()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
